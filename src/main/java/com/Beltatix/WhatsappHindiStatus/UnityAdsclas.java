/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.Beltatix.WhatsappHindiStatus;

public class UnityAdsclas {}
