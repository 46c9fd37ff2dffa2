/*
 * Wraps a SpannableStringBuilder with a stack of open spans: pushSpan records the current length
 * as a start, appends grow the text, and popSpan closes the top entry over the range from that
 * start to the current length. build closes any spans left open, innermost first, and returns the
 * builder.
 */
package com.pridarex.android.common;

import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.Deque;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

/**
 * Builds styled text in one chain. pushSpan marks where a span starts, popSpan applies the most
 * recently pushed span to everything appended since, so spans nest like brackets.
 */
public class Truss {
    private final SpannableStringBuilder builder;
    private final Deque<Span> stack;

    public Truss() {
        builder = new SpannableStringBuilder();
        stack = new ArrayDeque<>();
    }

    public Truss append(String string) {
        builder.append(string);
        return this;
    }

    public Truss append(char c) {
        builder.append(c);
        return this;
    }

    /**
     * Starts a span at the current end of the text; it is applied on the matching popSpan.
     */
    public Truss pushSpan(Object span) {
        // Example: append("a"), pushSpan(bold), append("bc"), popSpan() applies bold from 1 to 3,
        // covering "bc".
        stack.addLast(new Span(builder.length(), span));
        return this;
    }

    /**
     * Ends the most recently pushed span. Throws if no span is open.
     */
    public Truss popSpan() {
        Span span = stack.removeLast();
        // INCLUSIVE_EXCLUSIVE makes text later inserted at the span's start part of the span, but
        // not text inserted at its end. A push and pop with nothing appended between them gives a
        // zero-length range.
        builder.setSpan(span.span, span.start, builder.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Ends every span still open and returns the styled text.
     */
    public CharSequence build() {
        while (!stack.isEmpty()) {
            popSpan();
        }
        // The builder itself is returned, so later appends to this Truss also change the returned
        // text.
        return builder;
    }

    private static final class Span {
        final int start;
        final Object span;

        Span(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
}
