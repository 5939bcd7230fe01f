package com.quarevik.responses.accountResponse;

/**
 * Wallet of an account; its keys are not read.
 */
public class Wallet {
}
