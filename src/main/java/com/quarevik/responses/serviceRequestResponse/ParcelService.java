package com.quarevik.responses.serviceRequestResponse;

/**
 * Parcel service part of a shipment; its keys are not read.
 */
public class ParcelService {
}
