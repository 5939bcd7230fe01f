package com.quarevik.responses.serviceRequestResponse;

/**
 * Courier service part of a shipment; its keys are not read.
 */
public class CourierService {
}
