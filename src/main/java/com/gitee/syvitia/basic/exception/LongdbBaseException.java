/*
 * Unchecked base exception carrying an optional error code and a propertiesKey flag. Constructors
 * without a code leave errorCode null. propertiesKey stays true on every path except a constructor
 * taking the boolean that is passed false.
 */
package com.gitee.syvitia.basic.exception;

public class LongdbBaseException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private String errorCode;
    /**
     * Starts true so the message-only constructors also report true.
     */
    private boolean propertiesKey = true;
    
    public LongdbBaseException(String message) {
        super(message);
    }  

    /**
     * Delegates with propertiesKey true; this class only stores the flag and hands it back.
     */
    public LongdbBaseException(String errorCode, String message) {
        this(errorCode, message, true);
    }

    public LongdbBaseException(String errorCode, String message, Throwable cause) {
        this(errorCode, message, cause, true);
    }

    public LongdbBaseException(String errorCode, String message, boolean propertiesKey) {
        super(message);
        this.setErrorCode(errorCode);
        this.setPropertiesKey(propertiesKey);
    }

    /**
     * The most complete form; the other code-taking constructors funnel into it or into its
     * three-argument twin.
     */
    public LongdbBaseException(String errorCode, String message, Throwable cause, boolean propertiesKey) {
        super(message, cause);
        this.setErrorCode(errorCode);
        this.setPropertiesKey(propertiesKey);
    }

    public LongdbBaseException(String message, Throwable cause) {
        super(message, cause);
    }

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public boolean isPropertiesKey() {
		return propertiesKey;
	}

	public void setPropertiesKey(boolean propertiesKey) {
		this.propertiesKey = propertiesKey;
	}
}
