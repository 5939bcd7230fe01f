package com.quarevik.responses.RatingResponse;

/**
 * Parcel service part of a shipment; its keys are not read.
 */
public class ParcelService {
}
