/*
 * Unchecked exception built from a message only, so errorCode is null and propertiesKey is true.
 */
package com.gitee.syvitia.basic.exception;

public class SocketConnectRefuseException extends LongdbBaseException {
	private static final long serialVersionUID = 1L;
	
	public SocketConnectRefuseException(String message) {
		super(message);
	}
}
