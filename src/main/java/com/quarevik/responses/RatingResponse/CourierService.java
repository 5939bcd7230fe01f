package com.quarevik.responses.RatingResponse;

/**
 * Courier service part of a shipment; its keys are not read.
 */
public class CourierService {
}
