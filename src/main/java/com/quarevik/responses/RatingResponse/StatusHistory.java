package com.quarevik.responses.RatingResponse;

/**
 * One status change of the rated request; its keys are not read.
 */
public class StatusHistory {
}
