// Stand-in for a React Native plug-in; registers no module.
package fr.bamlab.rnimageresizer;

public class ImageResizerPackage implements com.facebook.react.ReactPackage {}
