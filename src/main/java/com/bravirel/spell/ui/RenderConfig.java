package com.bravirel.spell.ui;

/**
 * Rendering switches.
 */
public class RenderConfig
{
   /** Always 0. */
   public static int count;
}
