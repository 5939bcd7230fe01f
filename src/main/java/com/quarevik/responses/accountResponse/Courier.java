package com.quarevik.responses.accountResponse;

/**
 * Courier part of an account; its keys are not read.
 */
public class Courier {
}
