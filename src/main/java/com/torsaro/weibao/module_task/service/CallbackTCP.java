package com.torsaro.weibao.module_task.service;

/**
 * Receives the text answer of a report sent by a service.
 */
public interface CallbackTCP {
    void response(String s);
}
