package com.bravirel.ui;

class EmptyHolder {
}
