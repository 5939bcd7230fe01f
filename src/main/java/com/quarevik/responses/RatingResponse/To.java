package com.quarevik.responses.RatingResponse;

/**
 * Drop-off point of the rated request; its keys are not read.
 */
public class To {
}
