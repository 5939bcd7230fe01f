package com.quarevik.responses.accountResponse;

/**
 * Franchisee part of an account; its keys are not read.
 */
public class Franchisee {
}
