package com.seldania.pi.util.span;

public class TextLabel {
}
