package com.bravirel.ui;

class EmptyHolderD {
}
