package com.quarevik.responses.RatingResponse;

/**
 * Bokomo service part of a shipment; its keys are not read.
 */
public class Bokomo {
}
