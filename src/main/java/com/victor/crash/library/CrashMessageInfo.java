/*
 * Carries the details of one crash (the Throwable, where it was thrown, its text forms, when it
 * happened and which device it ran on) and flattens them into a Parcel so they can be passed
 * between components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, since a Parcel is read back by position. CREATOR is what the platform calls to rebuild
 * instances and arrays. The nested Device fills itself from Build when made directly and from the
 * Parcel when restored.
 */
package com.victor.crash.library;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Crash information that can be passed around as a Parcelable.
 */
public class CrashMessageInfo implements Parcelable {


    /**
     * Written with writeSerializable, so the whole Throwable, including its stack trace and cause,
     * is serialized, and its class must be loadable on the reading side.
     */
    public Throwable exception;
    public String packageName;               //package name
    public String exceptionMsg;           //exception message
    public String className;              //class name
    public String fileName;               //file name
    public String methodName;             //method name
    public int lineNumber;                 //line number
    public String exceptionType;          //exception type
    public String fullException;      //full exception info
    public long time;                      //the exception time
    /**
     * Initialised from Build at construction, so a plain new CrashMessageInfo() already describes
     * the current device; the Parcel constructor replaces it with the stored one.
     */
    public Device device = new Device();  //device info

    public CrashMessageInfo(){

    }

    /**
     * Reads in exactly the order writeToParcel writes; moving any single read or write shifts
     * every later value, for example reading packageName before time would take the long's bytes
     * as a string.
     */
    public CrashMessageInfo(Parcel in) {
        exception = (Throwable)in.readSerializable();
        exceptionMsg = in.readString();
        className = in.readString();
        fileName = in.readString();
        methodName = in.readString();
        lineNumber = in.readInt();
        exceptionType = in.readString();
        fullException = in.readString();
        time = in.readLong();
        packageName = in.readString();
        // Device's class loader is passed so the nested Parcelable's CREATOR can be found; the
        // Device built by the field initializer just before is thrown away.
        device = in.readParcelable(Device.class.getClassLoader());
    }

    public static final Creator<CrashMessageInfo> CREATOR = new Creator<CrashMessageInfo>() {
        @Override
        public CrashMessageInfo createFromParcel(Parcel in) {
            return new CrashMessageInfo(in);
        }

        @Override
        public CrashMessageInfo[] newArray(int size) {
            return new CrashMessageInfo[size];
        }
    };

    public String getClassName() {
        return className;
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened content holds no file descriptors.
        return 0;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFullException() {
        return fullException;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public String getMethodName() {
        return methodName;
    }

    public long getTime() {
        return time;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFullException(String fullException) {
        this.fullException = fullException;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    @Override
    public String toString() {
        // Prints every field for debugging; device appears in Object's default class-and-hash form
        // because Device has no toString of its own.
        return "CrashMessageInfo{" +
                "ex=" + exception +
                ", packageName='" + packageName + '\'' +
                ", exceptionMsg='" + exceptionMsg + '\'' +
                ", className='" + className + '\'' +
                ", fileName='" + fileName + '\'' +
                ", methodName='" + methodName + '\'' +
                ", lineNumber=" + lineNumber +
                ", exceptionType='" + exceptionType + '\'' +
                ", fullException='" + fullException + '\'' +
                ", time=" + time +
                ", device=" + device +
                '}';
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout shared with the Parcel constructor: exception, message, class,
        // file, method, line, type, full text, time, package, device.
        dest.writeSerializable(exception);
        dest.writeString(exceptionMsg);
        dest.writeString(className);
        dest.writeString(fileName);
        dest.writeString(methodName);
        dest.writeInt(lineNumber);
        dest.writeString(exceptionType);
        dest.writeString(fullException);
        dest.writeLong(time);
        dest.writeString(packageName);
        // flags are passed on so the nested Device is written under the same conditions as its
        // container.
        dest.writeParcelable(device, flags);
    }

    /**
     * Information about the phone the crash happened on.
     */
    public static class Device implements Parcelable{

        public String model;   //the model
        public String brand;   //the brand
        public String sdkVersion; //the sdk version

        /**
         * Reads model, brand and sdkVersion in the order writeToParcel writes them, so a restored
         * Device reports the phone that crashed, not the one reading the Parcel.
         */
        public Device(Parcel in) {
            model = in.readString();
            brand = in.readString();
            sdkVersion = in.readString();
        }

        public static final Creator<Device> CREATOR = new Creator<Device>() {
            @Override
            public Device createFromParcel(Parcel in) {
                return new Device(in);
            }

            @Override
            public Device[] newArray(int size) {
                return new Device[size];
            }
        };

        /**
         * Captures the running device; SDK_INT is stored as text, so API level 33 becomes "33".
         */
        public Device(){
            model = Build.MODEL;
            brand = Build.BRAND;
            sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(model);
            dest.writeString(brand);
            dest.writeString(sdkVersion);
        }
    }
}
