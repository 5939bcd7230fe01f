package com.quarevik.responses.RatingResponse;

/**
 * Schedule of the rated request; its keys are not read.
 */
public class Scheduled {
}
