/*
 * Checked exception that carries only a message, used for certification failures.
 */
package com.torsaro.weibao.lib_base.exception;

//认证异常
public class CertificationsException extends Exception {
    public CertificationsException(String message) {
        super(message);
    }
}
