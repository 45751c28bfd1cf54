package com.pririra.push.core;

import com.pririra.utils.LoggerOrder;

/**
 * Push log; the same as the app's LoggerOrder.
 */
public class Logger extends LoggerOrder {
}
