/*
 * Empty class with no fields, no methods and no supertype beyond Object.
 */
package com.seldania.pi.data.model;

public class CourseEntity {
}
