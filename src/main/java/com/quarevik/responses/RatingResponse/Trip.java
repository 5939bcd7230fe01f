package com.quarevik.responses.RatingResponse;

/**
 * One trip of the rated request; its keys are not read.
 */
public class Trip {
}
