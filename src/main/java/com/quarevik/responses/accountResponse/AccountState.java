package com.quarevik.responses.accountResponse;

/**
 * One account state entry; its keys are not read.
 */
public class AccountState {
}
