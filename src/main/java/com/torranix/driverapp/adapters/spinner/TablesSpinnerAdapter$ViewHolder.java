/*
 * An empty holder type that declares no fields, constructors or methods.
 */
package com.torranix.driverapp.adapters.spinner;

public class TablesSpinnerAdapter$ViewHolder {}
