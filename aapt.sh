#!/bin/bash
# Run by the build at generate-sources. Maven puts no AAR on a class path, so this unpacks each AAR
# that maven-dependency-plugin copied to target/aar, puts its classes.jar into target/classes, and has
# aapt make R (the app's and each library's) and the resource package, with the AARs' res and assets,
# that Robolectric loads through test_config.properties.
set -e
t=target
mkdir -p $t/classes/com/android/tools $t/generated-sources/r $t/aar-unpacked
res=(-S src/main/res)
assets=()
packages=
for aar in $t/aar/*.aar; do
    d=$t/aar-unpacked/$(basename $aar .aar)
    unzip -qo $aar -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
    [ -d $d/res ] && res+=(-S $d/res)
    [ -d $d/assets ] && assets+=(-A $d/assets)
    [ -s $d/R.txt ] && packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -0 '' -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${packages#:} \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=brarinex.videojodnevalaapp
END
