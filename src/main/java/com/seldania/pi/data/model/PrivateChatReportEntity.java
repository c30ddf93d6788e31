/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.seldania.pi.data.model;

public class PrivateChatReportEntity {
}
