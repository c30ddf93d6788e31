/*
 * A queue of untyped objects backed by a public LinkedList. enQueue adds at the tail, deQueue
 * removes from the head, and addFirst puts an item at the head. Because list is public, callers
 * can also change it directly.
 */
package com.seldania.utils;

import java.util.LinkedList;

public class QueueUtil {
    //队列
    public LinkedList list = new LinkedList();

    //入队列
    public void enQueue(Object o) {
        list.addLast(o);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void clear() {
        list.clear();
    }

    public void addFirst(Object object) {
        list.addFirst(object);
    }

    public Object lastQueue() {
        if (!list.isEmpty()) {
            return list.getLast();
        }
        return null;
    }

    public Object QueuePeek() {
        // Unlike deQueue and lastQueue, this throws NoSuchElementException on an empty queue
        // instead of returning null.
        return list.getFirst();
    }

    //出队列
    public Object deQueue() {
        // Returns null both for an empty queue and for a queued null element.
        if (!list.isEmpty()) {
            return list.removeFirst();
        }

        return null;
    }

    public Object removeLast() {
        if (!list.isEmpty()) {
            return list.removeLast();
        }

        return null;
    }

    public int size() {
        return list.size();
    }
}
