package com.quarevik.responses.accountResponse;

/**
 * Parent account; its keys are not read.
 */
public class Parent {
}
