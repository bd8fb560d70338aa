#!/bin/sh
# Unpacks the AARs' classes into target/classes and links the app's resources with the AARs' through aapt,
# writing R for the app and for every library package, and target/resources.ap_ for Robolectric.
set -e
T=target; rm -rf $T/aar-x $T/generated-sources/r; mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/no-implicit-sources
RES=""; PK=""
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); mkdir -p $T/aar-x/$n; unzip -qo $f -d $T/aar-x/$n
  [ -f $T/aar-x/$n/classes.jar ] && unzip -qo $T/aar-x/$n/classes.jar -d $T/classes -x 'META-INF/*'
  if [ -d $T/aar-x/$n/res ] && [ -n "$(ls $T/aar-x/$n/res)" ]; then
    RES="$RES -S $T/aar-x/$n/res"
    PK="$PK:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-x/$n/AndroidManifest.xml | head -1)"
  fi
done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES $A \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${PK#:} -F $T/resources.ap_
