// Stand-in for the lock maker's cloud model: the empty answer of a call with no result.
package com.danalock.webservices.danaserver.model;

public class Empty {
}
