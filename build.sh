#!/bin/sh
set -e
mvn -q dependency:resolve
m=~/.m2/repository
mkdir -p target/test-classes && cd target
awk '/class/ { t = $5 } /int/ { print "com.pritavo.books12711:" t "/" $4 " = " substr($6, 1, 10) }' \
    ../src/main/java/com/pritavo/books12711/R.java > ids.txt
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar \
    --manifest ../src/main/AndroidManifest.xml --stable-ids ids.txt -o app.ap_ res.zip
# Maven leaves the classes of an AAR off the class path
cd test-classes && jar xf $m/androidx/test/monitor/1.8.0/*.aar classes.jar && jar xf classes.jar
cd ../.. && mvn test
