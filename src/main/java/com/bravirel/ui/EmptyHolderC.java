package com.bravirel.ui;

class EmptyHolderC {
}
