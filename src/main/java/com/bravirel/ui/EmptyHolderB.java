package com.bravirel.ui;

class EmptyHolderB {
}
