package com.quarevik.responses.RatingResponse;

/**
 * Payment state of the rated request; its keys are not read.
 */
public class Payment {
}
