#!/bin/bash
# Unpacks each AAR listed in target/aars, puts its classes.jar into target/classes, then one aapt (v1) run
# writes R.java for the app, the decibel meter's package and each library whose code uses its own R,
# and the resource package target/app.ap_ that Robolectric loads.
set -e
T=target S=() P=com.evraria.function_fj_ruler
mkdir -p $T/aar $T/classes $T/r
for a in $(sed -n 's/.*aar=//p' $T/aars); do
  d=$T/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && S+=(-S $d/res)
  p=$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  # androidx.lifecycle.runtime.R is hand-written in src/main/java
  [ $p = androidx.lifecycle.runtime ] || ! unzip -p $d/classes.jar | grep -aq "${p//.//}/R\\$" || P+=:$p
done
# aapt v1 rejects <id name=..>, a format on an android: attr in a declare-styleable, forward @id/ refs
sed -i 's/<id name=/<item type="id" name=/g;s/<attr format="[^"]*" name="android:/<attr name="android:/g;s/"@id\//"@+id\//g' $T/aar/*/res/*/*.xml
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r --extra-packages $P -F $T/app.ap_
javac -nowarn -d $T/classes $(find $T/r -name R.java)
