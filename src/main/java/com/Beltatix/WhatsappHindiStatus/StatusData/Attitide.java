/*
 * Declares an empty class with no fields or methods.
 */
package com.Beltatix.WhatsappHindiStatus.StatusData;

public class Attitide {

}
