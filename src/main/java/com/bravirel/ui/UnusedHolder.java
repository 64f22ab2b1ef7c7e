package com.bravirel.ui;

class UnusedHolder {
}
