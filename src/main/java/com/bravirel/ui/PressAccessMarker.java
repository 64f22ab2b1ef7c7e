package com.bravirel.ui;

/**
 * Empty marker class.
 */
class PressAccessMarker
{
}
