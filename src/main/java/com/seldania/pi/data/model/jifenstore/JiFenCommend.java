/*
 * An empty class with no fields or methods, so an instance carries no data.
 */
package com.seldania.pi.data.model.jifenstore;

public class JiFenCommend {
}
