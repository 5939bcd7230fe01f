package com.quarevik.responses.RatingResponse;

/**
 * Pickup point of the rated request; its keys are not read.
 */
public class From {
}
