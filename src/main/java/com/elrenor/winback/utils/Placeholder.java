package com.elrenor.winback.utils;

class Placeholder { }
