package com.quarevik.responses.serviceRequestResponse;

/**
 * Driver matched to a request; its keys are not read.
 */
public class Driver {
}
