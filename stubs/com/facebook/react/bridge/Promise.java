// Stand-in for React Native's Promise: the answer a native method gives back to JavaScript.
package com.facebook.react.bridge;

/**
 * Unlike React Native's, declares no reject methods.
 */
public interface Promise {
  void resolve(Object value);
}
