#!/usr/bin/env bash
# Copies the AARs below to target/aars, unpacks them, puts their classes into target/classes, and
# builds the resources (target/app.ap_) and the libraries' R classes (target/r) with Debian's aapt 1.
set -e
t=target
aars="androidx.appcompat:appcompat:1.2.0 androidx.appcompat:appcompat-resources:1.2.0
    androidx.core:core:1.3.2 androidx.activity:activity:1.1.0 androidx.fragment:fragment:1.2.5
    androidx.savedstate:savedstate:1.0.0 androidx.lifecycle:lifecycle-runtime:2.2.0
    androidx.lifecycle:lifecycle-viewmodel:2.2.0 androidx.lifecycle:lifecycle-viewmodel-savedstate:2.2.0
    androidx.lifecycle:lifecycle-livedata-core:2.2.0 androidx.lifecycle:lifecycle-livedata:2.2.0
    androidx.arch.core:core-runtime:2.1.0 androidx.loader:loader:1.0.0 androidx.viewpager:viewpager:1.0.0
    androidx.customview:customview:1.1.0 androidx.drawerlayout:drawerlayout:1.0.0
    androidx.cursoradapter:cursoradapter:1.0.0 androidx.vectordrawable:vectordrawable:1.1.0
    androidx.vectordrawable:vectordrawable-animated:1.1.0 androidx.interpolator:interpolator:1.0.0
    androidx.versionedparcelable:versionedparcelable:1.1.1 com.google.android.material:material:1.2.1
    androidx.cardview:cardview:1.0.0 androidx.coordinatorlayout:coordinatorlayout:1.1.0
    androidx.constraintlayout:constraintlayout:1.1.3 androidx.transition:transition:1.2.0
    androidx.recyclerview:recyclerview:1.2.1 androidx.viewpager2:viewpager2:1.0.0
    androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 androidx.annotation:annotation-experimental:1.0.0
    androidx.exifinterface:exifinterface:1.3.2 com.github.bumptech.glide:glide:4.12.0
    com.github.bumptech.glide:gifdecoder:4.12.0 com.blankj:utilcodex:1.31.1
    androidx.databinding:viewbinding:8.1.4 androidx.test:monitor:1.8.0"
# Google's POMs name AARs as jars, so Maven copies each one by name, without its dependencies.
items=""
for c in $aars; do
    IFS=: read -r g a v <<< "$c"
    items+="<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type></artifactItem>"
done
mkdir -p $t
echo "<project><modelVersion>4.0.0</modelVersion><groupId>aars</groupId><artifactId>aars</artifactId>
<version>1</version><build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.6.1</version>
<configuration><outputDirectory>aars</outputDirectory><artifactItems>$items</artifactItems></configuration>
</plugin></plugins></build></project>" > $t/aars.xml
mvn -q -B -f $t/aars.xml dependency:copy
rm -rf $t/aar $t/r && mkdir -p $t/aar $t/r $t/classes
res=() pkgs=()
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --non-constant-id --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/app.ap_
# The checked-in R classes of these two packages are the ones compiled.
rm $t/r/com/lornerex/R.java $t/r/androidx/recyclerview/R.java
