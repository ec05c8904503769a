#!/bin/bash
# Compiles src/main/res and the res/ folders of every unpacked aar with Debian's aapt into
# the R classes (target/generated-sources/r) and the resource package Robolectric loads (target/app.ap_).
# Usage: build-tools/aapt.sh BUILD_DIR  (run from the project root by Maven after the aars are unpacked)
set -e
T=${1:-target}; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
if [ ! -f $T/libres/.done ]; then
  aapt dump resources $FW 2>/dev/null | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > $T/fw_attrs.txt
  python3 build-tools/sanitize_aar_res.py $A $T/libres $T/fw_attrs.txt
  # pinview declares cursorColor again with another format than Material's: it takes Material's
  sed -i 's#<attr format="reference|color" name="cursorColor"/>#<attr name="cursorColor"/>#' $T/libres/io.github.chaosleung.pinview-*/values/values.xml
  touch $T/libres/.done
fi
SARGS=$(for d in $T/libres/*/; do echo -n " -S $d"; done)
# R packages that the project's own sources import besides the manifest's package
APPPKGS=com.elmerio:com.elmerio.batonia:com.elmerio.elmerio.prime:app
rm -rf $T/generated-sources/r $T/r-app $T/assets; mkdir -p $T/generated-sources/r $T/r-app $T/assets
# the app's assets and the libraries' (libphonenumber's metadata ...), merged as the Android build does
for d in $A/*/assets src/main/assets; do if [ -d $d ]; then cp -r $d/. $T/assets/; fi; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res $SARGS -A $T/assets -I $FW -J $T/r-app -F $T/app.ap_
python3 build-tools/split_r.py $T/r-app/com/elmerio/R.java $A $T/generated-sources/r $APPPKGS
