package com.fenlerix.springbreezepower.proto;

/**
 * Holder for the Bluetooth message type, its builder, and the file descriptor they share. Every
 * member is static.
 */
public final class BluetoothOuterClass {
  /**
   * Private, so the holder is never instantiated; it only groups static members.
   */
  private BluetoothOuterClass() {}
  /**
   * No extension is declared in this class, so this leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The full-registry overload widens to the lite one, so both entry points behave the same and
   * likewise add nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its builder, so code that only reads fields can take
   * either one without forcing a build. Every uint32 field surfaces as a Java int: values from
   * 2^31 to 2^32-1 read back negative, and Integer.toUnsignedLong gives the value that was on the
   * wire.
   */
  public interface BluetoothOrBuilder extends
      // @@protoc_insertion_point(interface_extends:tutorial.Bluetooth)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>string codec = 1;</code>
     * @return The codec.
     */
    java.lang.String getCodec();
    /**
     * <code>string codec = 1;</code>
     * @return The bytes for codec.
     */
    com.google.protobuf.ByteString
        getCodecBytes();

    /**
     * <code>string sn = 2;</code>
     * @return The sn.
     */
    java.lang.String getSn();
    /**
     * <code>string sn = 2;</code>
     * @return The bytes for sn.
     */
    com.google.protobuf.ByteString
        getSnBytes();

    /**
     * <code>uint32 result = 3;</code>
     * @return The result.
     */
    int getResult();

    /**
     * <code>uint32 type = 4;</code>
     * @return The type.
     */
    int getType();

    /**
     * <code>uint32 vin = 5;</code>
     * @return The vin.
     */
    int getVin();

    /**
     * <code>uint32 speed = 6;</code>
     * @return The speed.
     */
    int getSpeed();

    /**
     * <code>uint32 powerPer = 7;</code>
     * @return The powerPer.
     */
    int getPowerPer();

    /**
     * <code>uint32 reMileage = 8;</code>
     * @return The reMileage.
     */
    int getReMileage();

    /**
     * <code>uint32 mileage = 9;</code>
     * @return The mileage.
     */
    int getMileage();

    /**
     * <code>uint32 BatTmp = 10;</code>
     * @return The batTmp.
     */
    int getBatTmp();

    /**
     * <code>uint32 mileUnit = 11;</code>
     * @return The mileUnit.
     */
    int getMileUnit();

    /**
     * <code>uint32 speedUnit = 12;</code>
     * @return The speedUnit.
     */
    int getSpeedUnit();

    /**
     * <code>uint32 value = 13;</code>
     * @return The value.
     */
    int getValue();

    /**
     * <code>uint32 DID = 14;</code>
     * @return The dID.
     */
    int getDID();

    /**
     * <code>uint32 state = 15;</code>
     * @return The state.
     */
    int getState();

    /**
     * <code>uint32 time = 16;</code>
     * @return The time.
     */
    int getTime();

    /**
     * <code>uint32 distance = 17;</code>
     * @return The distance.
     */
    int getDistance();

    /**
     * <code>uint32 call = 18;</code>
     * @return The call.
     */
    int getCall();

    /**
     * <code>uint32 Valid = 19;</code>
     * @return The valid.
     */
    int getValid();

    /**
     * <code>uint32 Longitude = 20;</code>
     * @return The longitude.
     */
    int getLongitude();

    /**
     * <code>uint32 Latitude = 21;</code>
     * @return The latitude.
     */
    int getLatitude();

    /**
     * <code>uint32 GPSRxLev = 22;</code>
     * @return The gPSRxLev.
     */
    int getGPSRxLev();

    /**
     * <code>uint32 sos = 23;</code>
     * @return The sos.
     */
    int getSos();

    /**
     * <code>uint32 TransGearPos = 24;</code>
     * @return The transGearPos.
     */
    int getTransGearPos();

    /**
     * <code>uint32 InverterActTemp = 25;</code>
     * @return The inverterActTemp.
     */
    int getInverterActTemp();

    /**
     * <code>uint32 MotorActTemp = 26;</code>
     * @return The motorActTemp.
     */
    int getMotorActTemp();

    /**
     * <code>uint32 ActTorq = 27;</code>
     * @return The actTorq.
     */
    int getActTorq();

    /**
     * <code>uint32 ActHV_Cur = 28;</code>
     * @return The actHVCur.
     */
    int getActHVCur();

    /**
     * <code>uint32 ActHV_Volt = 29;</code>
     * @return The actHVVolt.
     */
    int getActHVVolt();

    /**
     * <code>uint32 SerialNum = 30;</code>
     * @return The serialNum.
     */
    int getSerialNum();

    /**
     * <code>uint32 hardware_ver = 31;</code>
     * @return The hardwareVer.
     */
    int getHardwareVer();

    /**
     * <code>uint32 soft_ver = 32;</code>
     * @return The softVer.
     */
    int getSoftVer();

    /**
     * <code>uint32 BattCurr = 33;</code>
     * @return The battCurr.
     */
    int getBattCurr();

    /**
     * <code>uint32 BattVolt = 34;</code>
     * @return The battVolt.
     */
    int getBattVolt();

    /**
     * <code>uint32 BattVolt_celladd = 35;</code>
     * @return The battVoltCelladd.
     */
    int getBattVoltCelladd();

    /**
     * <code>uint32 BattSOH = 36;</code>
     * @return The battSOH.
     */
    int getBattSOH();

    /**
     * <code>uint32 TempSensor_TempMaxNum = 37;</code>
     * @return The tempSensorTempMaxNum.
     */
    int getTempSensorTempMaxNum();

    /**
     * <code>uint32 TempSensor_MaxTemp = 38;</code>
     * @return The tempSensorMaxTemp.
     */
    int getTempSensorMaxTemp();

    /**
     * <code>uint32 TempSensor_TempMinNum = 39;</code>
     * @return The tempSensorTempMinNum.
     */
    int getTempSensorTempMinNum();

    /**
     * <code>uint32 TempSensor_MinTemp = 40;</code>
     * @return The tempSensorMinTemp.
     */
    int getTempSensorMinTemp();

    /**
     * <code>uint32 Altitude = 41;</code>
     * @return The altitude.
     */
    int getAltitude();

    /**
     * <code>uint32 Angle = 42;</code>
     * @return The angle.
     */
    int getAngle();

    /**
     * <code>uint32 CoordinateSystem = 43;</code>
     * @return The coordinateSystem.
     */
    int getCoordinateSystem();

    /**
     * <code>uint32 action = 44;</code>
     * @return The action.
     */
    int getAction();

    /**
     * <code>uint32 DID1 = 45;</code>
     * @return The dID1.
     */
    int getDID1();

    /**
     * <code>uint32 cmd = 46;</code>
     * @return The cmd.
     */
    int getCmd();

    /**
     * <code>uint32 lat = 47;</code>
     * @return The lat.
     */
    int getLat();

    /**
     * <code>uint32 lng = 48;</code>
     * @return The lng.
     */
    int getLng();

    /**
     * <code>uint32 age = 49;</code>
     * @return The age.
     */
    int getAge();

    /**
     * <code>uint32 updateId = 50;</code>
     * @return The updateId.
     */
    int getUpdateId();

    /**
     * <code>uint32 uSize = 51;</code>
     * @return The uSize.
     */
    int getUSize();

    /**
     * <code>uint32 isCross = 52;</code>
     * @return The isCross.
     */
    int getIsCross();

    /**
     * <code>uint32 isOverSpeed = 53;</code>
     * @return The isOverSpeed.
     */
    int getIsOverSpeed();

    /**
     * <code>uint32 rOnOffState = 54;</code>
     * @return The rOnOffState.
     */
    int getROnOffState();

    /**
     * <code>uint32 lOnOffState = 55;</code>
     * @return The lOnOffState.
     */
    int getLOnOffState();

    /**
     * <code>uint32 radius = 56;</code>
     * @return The radius.
     */
    int getRadius();

    /**
     * <code>uint32 alarmT = 57;</code>
     * @return The alarmT.
     */
    int getAlarmT();

    /**
     * <code>uint32 stopT = 58;</code>
     * @return The stopT.
     */
    int getStopT();

    /**
     * <code>uint32 runT = 59;</code>
     * @return The runT.
     */
    int getRunT();
  }
  /**
   * Protobuf type {@code tutorial.Bluetooth}
   */
  public  static final class Bluetooth extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:tutorial.Bluetooth)
      BluetoothOrBuilder {
  /**
   * Message type; immutable once built. Field values are set only by the constructors, the parser
   * and buildPartial, apart from the string getters caching their converted form. That is what
   * lets getSerializedSize and hashCode memoize. Proto3 rules apply throughout. An empty string or
   * zero number is indistinguishable from an absent field on the wire, in equals and in mergeFrom.
   */
  private static final long serialVersionUID = 0L;
    // Use Bluetooth.newBuilder() to construct.
    private Bluetooth(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Builder path. The field values are copied in by buildPartial right after this returns, not
      // here.
      super(builder);
    }
    /**
     * Default state for DEFAULT_INSTANCE and the starting point of parsing. Strings are empty and
     * every number is zero; fields missing from the input keep these values.
     */
    private Bluetooth() {
      codec_ = "";
      sn_ = "";
      result_ = 0;
      type_ = 0;
      vin_ = 0;
      speed_ = 0;
      powerPer_ = 0;
      reMileage_ = 0;
      mileage_ = 0;
      batTmp_ = 0;
      mileUnit_ = 0;
      speedUnit_ = 0;
      value_ = 0;
      dID_ = 0;
      state_ = 0;
      time_ = 0;
      distance_ = 0;
      call_ = 0;
      valid_ = 0;
      longitude_ = 0;
      latitude_ = 0;
      gPSRxLev_ = 0;
      sos_ = 0;
      transGearPos_ = 0;
      inverterActTemp_ = 0;
      motorActTemp_ = 0;
      actTorq_ = 0;
      actHVCur_ = 0;
      actHVVolt_ = 0;
      serialNum_ = 0;
      hardwareVer_ = 0;
      softVer_ = 0;
      battCurr_ = 0;
      battVolt_ = 0;
      battVoltCelladd_ = 0;
      battSOH_ = 0;
      tempSensorTempMaxNum_ = 0;
      tempSensorMaxTemp_ = 0;
      tempSensorTempMinNum_ = 0;
      tempSensorMinTemp_ = 0;
      altitude_ = 0;
      angle_ = 0;
      coordinateSystem_ = 0;
      action_ = 0;
      dID1_ = 0;
      cmd_ = 0;
      lat_ = 0;
      lng_ = 0;
      age_ = 0;
      updateId_ = 0;
      uSize_ = 0;
      isCross_ = 0;
      isOverSpeed_ = 0;
      rOnOffState_ = 0;
      lOnOffState_ = 0;
      radius_ = 0;
      alarmT_ = 0;
      stopT_ = 0;
      runT_ = 0;
    }
    /**
     * Unknown fields collected while parsing are kept and written back by writeTo. Fields this
     * schema does not know therefore survive a parse-and-reserialize round trip.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor behind PARSER. It reads tags until end of input. Each case key is the
     * full wire tag, (field number << 3) | wire type. Field 1 as a length-delimited string gives
     * (1 << 3) | 2 = 10, and field 3 as a varint gives (3 << 3) | 0 = 24.
     */
    private Bluetooth(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Start from defaults, so every field absent from the input ends up empty or zero.
      this();
      // The registry is passed on to parseUnknownFieldProto3, so null is rejected up front rather
      // than part way through the input.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input or of the current length limit, and case 0
          // ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // If a field occurs more than once, the later value replaces the earlier one. The last
            // occurrence on the wire wins, for strings and numbers alike.
            case 10: {
              // Rejects bytes that are not valid UTF-8 with InvalidProtocolBufferException, so
              // after parsing codec_ always holds a decodable String.
              String s = input.readStringRequireUtf8();

              codec_ = s;
              break;
            }
            // Tag 18 is (2 << 3) | 2: field 2, length-delimited, read with the same UTF-8 check as
            // codec.
            case 18: {
              String s = input.readStringRequireUtf8();

              sn_ = s;
              break;
            }
            // Only the varint wire type matches this case. The same field number sent with another
            // wire type (for instance tag 26, field 3 length-delimited) misses every case and is
            // kept as an unknown field instead.
            case 24: {

              // readUInt32 hands back the raw 32 bits as a Java int. An unsigned value of 2^31 or
              // more lands here negative; 4294967295 arrives as -1.
              result_ = input.readUInt32();
              break;
            }
            case 32: {

              type_ = input.readUInt32();
              break;
            }
            case 40: {

              vin_ = input.readUInt32();
              break;
            }
            case 48: {

              speed_ = input.readUInt32();
              break;
            }
            case 56: {

              powerPer_ = input.readUInt32();
              break;
            }
            case 64: {

              reMileage_ = input.readUInt32();
              break;
            }
            case 72: {

              mileage_ = input.readUInt32();
              break;
            }
            case 80: {

              batTmp_ = input.readUInt32();
              break;
            }
            case 88: {

              mileUnit_ = input.readUInt32();
              break;
            }
            case 96: {

              speedUnit_ = input.readUInt32();
              break;
            }
            case 104: {

              value_ = input.readUInt32();
              break;
            }
            case 112: {

              dID_ = input.readUInt32();
              break;
            }
            case 120: {

              state_ = input.readUInt32();
              break;
            }
            // From field 16 up the tag needs two bytes on the wire: tag 128 is encoded as 0x80
            // 0x01. The switch sees the decoded int, so the case values simply keep rising by 8.
            case 128: {

              time_ = input.readUInt32();
              break;
            }
            case 136: {

              distance_ = input.readUInt32();
              break;
            }
            case 144: {

              call_ = input.readUInt32();
              break;
            }
            case 152: {

              valid_ = input.readUInt32();
              break;
            }
            case 160: {

              longitude_ = input.readUInt32();
              break;
            }
            case 168: {

              latitude_ = input.readUInt32();
              break;
            }
            case 176: {

              gPSRxLev_ = input.readUInt32();
              break;
            }
            case 184: {

              sos_ = input.readUInt32();
              break;
            }
            case 192: {

              transGearPos_ = input.readUInt32();
              break;
            }
            case 200: {

              inverterActTemp_ = input.readUInt32();
              break;
            }
            case 208: {

              motorActTemp_ = input.readUInt32();
              break;
            }
            case 216: {

              actTorq_ = input.readUInt32();
              break;
            }
            case 224: {

              actHVCur_ = input.readUInt32();
              break;
            }
            case 232: {

              actHVVolt_ = input.readUInt32();
              break;
            }
            case 240: {

              serialNum_ = input.readUInt32();
              break;
            }
            case 248: {

              hardwareVer_ = input.readUInt32();
              break;
            }
            case 256: {

              softVer_ = input.readUInt32();
              break;
            }
            case 264: {

              battCurr_ = input.readUInt32();
              break;
            }
            case 272: {

              battVolt_ = input.readUInt32();
              break;
            }
            case 280: {

              battVoltCelladd_ = input.readUInt32();
              break;
            }
            case 288: {

              battSOH_ = input.readUInt32();
              break;
            }
            case 296: {

              tempSensorTempMaxNum_ = input.readUInt32();
              break;
            }
            case 304: {

              tempSensorMaxTemp_ = input.readUInt32();
              break;
            }
            case 312: {

              tempSensorTempMinNum_ = input.readUInt32();
              break;
            }
            case 320: {

              tempSensorMinTemp_ = input.readUInt32();
              break;
            }
            case 328: {

              altitude_ = input.readUInt32();
              break;
            }
            case 336: {

              angle_ = input.readUInt32();
              break;
            }
            case 344: {

              coordinateSystem_ = input.readUInt32();
              break;
            }
            case 352: {

              action_ = input.readUInt32();
              break;
            }
            case 360: {

              dID1_ = input.readUInt32();
              break;
            }
            case 368: {

              cmd_ = input.readUInt32();
              break;
            }
            case 376: {

              lat_ = input.readUInt32();
              break;
            }
            case 384: {

              lng_ = input.readUInt32();
              break;
            }
            case 392: {

              age_ = input.readUInt32();
              break;
            }
            case 400: {

              updateId_ = input.readUInt32();
              break;
            }
            case 408: {

              uSize_ = input.readUInt32();
              break;
            }
            case 416: {

              isCross_ = input.readUInt32();
              break;
            }
            case 424: {

              isOverSpeed_ = input.readUInt32();
              break;
            }
            case 432: {

              rOnOffState_ = input.readUInt32();
              break;
            }
            case 440: {

              lOnOffState_ = input.readUInt32();
              break;
            }
            case 448: {

              radius_ = input.readUInt32();
              break;
            }
            case 456: {

              alarmT_ = input.readUInt32();
              break;
            }
            case 464: {

              stopT_ = input.readUInt32();
              break;
            }
            // Highest known field: (59 << 3) | 0 = 472. Any larger field number from a wider
            // schema falls through to default and is kept as unknown.
            case 472: {

              runT_ = input.readUInt32();
              break;
            }
            // Any other tag goes here. parseUnknownFieldProto3 stores it in unknownFields and
            // returns false only for an end-group tag, which stops the loop just as end of input
            // does.
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches whatever was read so far to the exception, so Builder.mergeFrom can recover and
        // merge the partial message.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped, so this constructor only ever throws
        // InvalidProtocolBufferException. unwrapIOException on the builder side gets the original
        // IOException back.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike. The partial message attached to a thrown exception
        // therefore still carries the unknown fields read before the failure.
        this.unknownFields = unknownFields.build();
        // This type declares no extensions, so there is nothing here for the call to freeze.
        makeExtensionsImmutable();
      }
    }
    /**
     * Descriptor for this message, taken from the file descriptor built in the outer class's
     * static block. Reflection-based APIs work through it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return BluetoothOuterClass.internal_static_tutorial_Bluetooth_descriptor;
    }

    /**
     * Reflection accessors are bound lazily on first use by looking up methods named from the
     * accessor-name list in the outer static block. Renaming a getter or setter therefore fails
     * only at that first reflective call, not at compile time.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BluetoothOuterClass.internal_static_tutorial_Bluetooth_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Bluetooth.class, Builder.class);
    }

    /**
     * Field-number constants. They equal the numbers inside the wire tags and are also mixed into
     * hashCode; changing one breaks wire compatibility with peers using the old number.
     */
    public static final int CODEC_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the UTF-8 ByteString it came from. Each getter converts on demand
     * and caches the converted form back here. The field is volatile so a cached conversion stored
     * by one thread is fully visible to another; two threads racing here just store equal values.
     */
    private volatile Object codec_;
    /**
     * <code>string codec = 1;</code>
     * @return The codec.
     */
    @Override
    public String getCodec() {
      // Read once into a local. Another getter may swap the field between its two forms, and the
      // local keeps the type check and the cast about the same object.
      Object ref = codec_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches the decoded String so later getCodec calls skip decoding. The next getCodecBytes
        // call will encode again.
        codec_ = s;
        return s;
      }
    }
    /**
     * <code>string codec = 1;</code>
     * @return The bytes for codec.
     */
    @Override
    public com.google.protobuf.ByteString
        getCodecBytes() {
      // Inverse of getCodec: encodes the String and caches the bytes. writeTo and
      // getSerializedSize call this, so after serializing, codec_ holds a ByteString until
      // getCodec is called again.
      Object ref = codec_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        codec_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Same dual String/ByteString storage and caching rules as codec_.
     */
    public static final int SN_FIELD_NUMBER = 2;
    private volatile Object sn_;
    /**
     * <code>string sn = 2;</code>
     * @return The sn.
     */
    @Override
    public String getSn() {
      Object ref = sn_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        sn_ = s;
        return s;
      }
    }
    /**
     * <code>string sn = 2;</code>
     * @return The bytes for sn.
     */
    @Override
    public com.google.protobuf.ByteString
        getSnBytes() {
      Object ref = sn_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        sn_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RESULT_FIELD_NUMBER = 3;
    private int result_;
    /**
     * <code>uint32 result = 3;</code>
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }

    public static final int TYPE_FIELD_NUMBER = 4;
    private int type_;
    /**
     * <code>uint32 type = 4;</code>
     * @return The type.
     */
    @Override
    public int getType() {
      return type_;
    }

    public static final int VIN_FIELD_NUMBER = 5;
    private int vin_;
    /**
     * <code>uint32 vin = 5;</code>
     * @return The vin.
     */
    @Override
    public int getVin() {
      return vin_;
    }

    public static final int SPEED_FIELD_NUMBER = 6;
    private int speed_;
    /**
     * <code>uint32 speed = 6;</code>
     * @return The speed.
     */
    @Override
    public int getSpeed() {
      return speed_;
    }

    public static final int POWERPER_FIELD_NUMBER = 7;
    private int powerPer_;
    /**
     * <code>uint32 powerPer = 7;</code>
     * @return The powerPer.
     */
    @Override
    public int getPowerPer() {
      return powerPer_;
    }

    public static final int REMILEAGE_FIELD_NUMBER = 8;
    private int reMileage_;
    /**
     * <code>uint32 reMileage = 8;</code>
     * @return The reMileage.
     */
    @Override
    public int getReMileage() {
      return reMileage_;
    }

    public static final int MILEAGE_FIELD_NUMBER = 9;
    private int mileage_;
    /**
     * <code>uint32 mileage = 9;</code>
     * @return The mileage.
     */
    @Override
    public int getMileage() {
      return mileage_;
    }

    public static final int BATTMP_FIELD_NUMBER = 10;
    private int batTmp_;
    /**
     * <code>uint32 BatTmp = 10;</code>
     * @return The batTmp.
     */
    @Override
    public int getBatTmp() {
      return batTmp_;
    }

    public static final int MILEUNIT_FIELD_NUMBER = 11;
    private int mileUnit_;
    /**
     * <code>uint32 mileUnit = 11;</code>
     * @return The mileUnit.
     */
    @Override
    public int getMileUnit() {
      return mileUnit_;
    }

    public static final int SPEEDUNIT_FIELD_NUMBER = 12;
    private int speedUnit_;
    /**
     * <code>uint32 speedUnit = 12;</code>
     * @return The speedUnit.
     */
    @Override
    public int getSpeedUnit() {
      return speedUnit_;
    }

    public static final int VALUE_FIELD_NUMBER = 13;
    private int value_;
    /**
     * <code>uint32 value = 13;</code>
     * @return The value.
     */
    @Override
    public int getValue() {
      return value_;
    }

    public static final int DID_FIELD_NUMBER = 14;
    private int dID_;
    /**
     * <code>uint32 DID = 14;</code>
     * @return The dID.
     */
    @Override
    public int getDID() {
      return dID_;
    }

    public static final int STATE_FIELD_NUMBER = 15;
    private int state_;
    /**
     * <code>uint32 state = 15;</code>
     * @return The state.
     */
    @Override
    public int getState() {
      return state_;
    }

    public static final int TIME_FIELD_NUMBER = 16;
    private int time_;
    /**
     * <code>uint32 time = 16;</code>
     * @return The time.
     */
    @Override
    public int getTime() {
      return time_;
    }

    public static final int DISTANCE_FIELD_NUMBER = 17;
    private int distance_;
    /**
     * <code>uint32 distance = 17;</code>
     * @return The distance.
     */
    @Override
    public int getDistance() {
      return distance_;
    }

    public static final int CALL_FIELD_NUMBER = 18;
    private int call_;
    /**
     * <code>uint32 call = 18;</code>
     * @return The call.
     */
    @Override
    public int getCall() {
      return call_;
    }

    public static final int VALID_FIELD_NUMBER = 19;
    private int valid_;
    /**
     * <code>uint32 Valid = 19;</code>
     * @return The valid.
     */
    @Override
    public int getValid() {
      return valid_;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 20;
    private int longitude_;
    /**
     * <code>uint32 Longitude = 20;</code>
     * @return The longitude.
     */
    @Override
    public int getLongitude() {
      return longitude_;
    }

    public static final int LATITUDE_FIELD_NUMBER = 21;
    private int latitude_;
    /**
     * <code>uint32 Latitude = 21;</code>
     * @return The latitude.
     */
    @Override
    public int getLatitude() {
      return latitude_;
    }

    public static final int GPSRXLEV_FIELD_NUMBER = 22;
    private int gPSRxLev_;
    /**
     * <code>uint32 GPSRxLev = 22;</code>
     * @return The gPSRxLev.
     */
    @Override
    public int getGPSRxLev() {
      return gPSRxLev_;
    }

    public static final int SOS_FIELD_NUMBER = 23;
    private int sos_;
    /**
     * <code>uint32 sos = 23;</code>
     * @return The sos.
     */
    @Override
    public int getSos() {
      return sos_;
    }

    public static final int TRANSGEARPOS_FIELD_NUMBER = 24;
    private int transGearPos_;
    /**
     * <code>uint32 TransGearPos = 24;</code>
     * @return The transGearPos.
     */
    @Override
    public int getTransGearPos() {
      return transGearPos_;
    }

    public static final int INVERTERACTTEMP_FIELD_NUMBER = 25;
    private int inverterActTemp_;
    /**
     * <code>uint32 InverterActTemp = 25;</code>
     * @return The inverterActTemp.
     */
    @Override
    public int getInverterActTemp() {
      return inverterActTemp_;
    }

    public static final int MOTORACTTEMP_FIELD_NUMBER = 26;
    private int motorActTemp_;
    /**
     * <code>uint32 MotorActTemp = 26;</code>
     * @return The motorActTemp.
     */
    @Override
    public int getMotorActTemp() {
      return motorActTemp_;
    }

    public static final int ACTTORQ_FIELD_NUMBER = 27;
    private int actTorq_;
    /**
     * <code>uint32 ActTorq = 27;</code>
     * @return The actTorq.
     */
    @Override
    public int getActTorq() {
      return actTorq_;
    }

    public static final int ACTHV_CUR_FIELD_NUMBER = 28;
    private int actHVCur_;
    /**
     * <code>uint32 ActHV_Cur = 28;</code>
     * @return The actHVCur.
     */
    @Override
    public int getActHVCur() {
      return actHVCur_;
    }

    public static final int ACTHV_VOLT_FIELD_NUMBER = 29;
    private int actHVVolt_;
    /**
     * <code>uint32 ActHV_Volt = 29;</code>
     * @return The actHVVolt.
     */
    @Override
    public int getActHVVolt() {
      return actHVVolt_;
    }

    public static final int SERIALNUM_FIELD_NUMBER = 30;
    private int serialNum_;
    /**
     * <code>uint32 SerialNum = 30;</code>
     * @return The serialNum.
     */
    @Override
    public int getSerialNum() {
      return serialNum_;
    }

    public static final int HARDWARE_VER_FIELD_NUMBER = 31;
    private int hardwareVer_;
    /**
     * <code>uint32 hardware_ver = 31;</code>
     * @return The hardwareVer.
     */
    @Override
    public int getHardwareVer() {
      return hardwareVer_;
    }

    public static final int SOFT_VER_FIELD_NUMBER = 32;
    private int softVer_;
    /**
     * <code>uint32 soft_ver = 32;</code>
     * @return The softVer.
     */
    @Override
    public int getSoftVer() {
      return softVer_;
    }

    public static final int BATTCURR_FIELD_NUMBER = 33;
    private int battCurr_;
    /**
     * <code>uint32 BattCurr = 33;</code>
     * @return The battCurr.
     */
    @Override
    public int getBattCurr() {
      return battCurr_;
    }

    public static final int BATTVOLT_FIELD_NUMBER = 34;
    private int battVolt_;
    /**
     * <code>uint32 BattVolt = 34;</code>
     * @return The battVolt.
     */
    @Override
    public int getBattVolt() {
      return battVolt_;
    }

    public static final int BATTVOLT_CELLADD_FIELD_NUMBER = 35;
    private int battVoltCelladd_;
    /**
     * <code>uint32 BattVolt_celladd = 35;</code>
     * @return The battVoltCelladd.
     */
    @Override
    public int getBattVoltCelladd() {
      return battVoltCelladd_;
    }

    public static final int BATTSOH_FIELD_NUMBER = 36;
    private int battSOH_;
    /**
     * <code>uint32 BattSOH = 36;</code>
     * @return The battSOH.
     */
    @Override
    public int getBattSOH() {
      return battSOH_;
    }

    public static final int TEMPSENSOR_TEMPMAXNUM_FIELD_NUMBER = 37;
    private int tempSensorTempMaxNum_;
    /**
     * <code>uint32 TempSensor_TempMaxNum = 37;</code>
     * @return The tempSensorTempMaxNum.
     */
    @Override
    public int getTempSensorTempMaxNum() {
      return tempSensorTempMaxNum_;
    }

    public static final int TEMPSENSOR_MAXTEMP_FIELD_NUMBER = 38;
    private int tempSensorMaxTemp_;
    /**
     * <code>uint32 TempSensor_MaxTemp = 38;</code>
     * @return The tempSensorMaxTemp.
     */
    @Override
    public int getTempSensorMaxTemp() {
      return tempSensorMaxTemp_;
    }

    public static final int TEMPSENSOR_TEMPMINNUM_FIELD_NUMBER = 39;
    private int tempSensorTempMinNum_;
    /**
     * <code>uint32 TempSensor_TempMinNum = 39;</code>
     * @return The tempSensorTempMinNum.
     */
    @Override
    public int getTempSensorTempMinNum() {
      return tempSensorTempMinNum_;
    }

    public static final int TEMPSENSOR_MINTEMP_FIELD_NUMBER = 40;
    private int tempSensorMinTemp_;
    /**
     * <code>uint32 TempSensor_MinTemp = 40;</code>
     * @return The tempSensorMinTemp.
     */
    @Override
    public int getTempSensorMinTemp() {
      return tempSensorMinTemp_;
    }

    public static final int ALTITUDE_FIELD_NUMBER = 41;
    private int altitude_;
    /**
     * <code>uint32 Altitude = 41;</code>
     * @return The altitude.
     */
    @Override
    public int getAltitude() {
      return altitude_;
    }

    public static final int ANGLE_FIELD_NUMBER = 42;
    private int angle_;
    /**
     * <code>uint32 Angle = 42;</code>
     * @return The angle.
     */
    @Override
    public int getAngle() {
      return angle_;
    }

    public static final int COORDINATESYSTEM_FIELD_NUMBER = 43;
    private int coordinateSystem_;
    /**
     * <code>uint32 CoordinateSystem = 43;</code>
     * @return The coordinateSystem.
     */
    @Override
    public int getCoordinateSystem() {
      return coordinateSystem_;
    }

    public static final int ACTION_FIELD_NUMBER = 44;
    private int action_;
    /**
     * <code>uint32 action = 44;</code>
     * @return The action.
     */
    @Override
    public int getAction() {
      return action_;
    }

    public static final int DID1_FIELD_NUMBER = 45;
    private int dID1_;
    /**
     * <code>uint32 DID1 = 45;</code>
     * @return The dID1.
     */
    @Override
    public int getDID1() {
      return dID1_;
    }

    public static final int CMD_FIELD_NUMBER = 46;
    private int cmd_;
    /**
     * <code>uint32 cmd = 46;</code>
     * @return The cmd.
     */
    @Override
    public int getCmd() {
      return cmd_;
    }

    public static final int LAT_FIELD_NUMBER = 47;
    private int lat_;
    /**
     * <code>uint32 lat = 47;</code>
     * @return The lat.
     */
    @Override
    public int getLat() {
      return lat_;
    }

    public static final int LNG_FIELD_NUMBER = 48;
    private int lng_;
    /**
     * <code>uint32 lng = 48;</code>
     * @return The lng.
     */
    @Override
    public int getLng() {
      return lng_;
    }

    public static final int AGE_FIELD_NUMBER = 49;
    private int age_;
    /**
     * <code>uint32 age = 49;</code>
     * @return The age.
     */
    @Override
    public int getAge() {
      return age_;
    }

    public static final int UPDATEID_FIELD_NUMBER = 50;
    private int updateId_;
    /**
     * <code>uint32 updateId = 50;</code>
     * @return The updateId.
     */
    @Override
    public int getUpdateId() {
      return updateId_;
    }

    public static final int USIZE_FIELD_NUMBER = 51;
    private int uSize_;
    /**
     * <code>uint32 uSize = 51;</code>
     * @return The uSize.
     */
    @Override
    public int getUSize() {
      return uSize_;
    }

    public static final int ISCROSS_FIELD_NUMBER = 52;
    private int isCross_;
    /**
     * <code>uint32 isCross = 52;</code>
     * @return The isCross.
     */
    @Override
    public int getIsCross() {
      return isCross_;
    }

    public static final int ISOVERSPEED_FIELD_NUMBER = 53;
    private int isOverSpeed_;
    /**
     * <code>uint32 isOverSpeed = 53;</code>
     * @return The isOverSpeed.
     */
    @Override
    public int getIsOverSpeed() {
      return isOverSpeed_;
    }

    public static final int RONOFFSTATE_FIELD_NUMBER = 54;
    private int rOnOffState_;
    /**
     * <code>uint32 rOnOffState = 54;</code>
     * @return The rOnOffState.
     */
    @Override
    public int getROnOffState() {
      return rOnOffState_;
    }

    public static final int LONOFFSTATE_FIELD_NUMBER = 55;
    private int lOnOffState_;
    /**
     * <code>uint32 lOnOffState = 55;</code>
     * @return The lOnOffState.
     */
    @Override
    public int getLOnOffState() {
      return lOnOffState_;
    }

    public static final int RADIUS_FIELD_NUMBER = 56;
    private int radius_;
    /**
     * <code>uint32 radius = 56;</code>
     * @return The radius.
     */
    @Override
    public int getRadius() {
      return radius_;
    }

    public static final int ALARMT_FIELD_NUMBER = 57;
    private int alarmT_;
    /**
     * <code>uint32 alarmT = 57;</code>
     * @return The alarmT.
     */
    @Override
    public int getAlarmT() {
      return alarmT_;
    }

    public static final int STOPT_FIELD_NUMBER = 58;
    private int stopT_;
    /**
     * <code>uint32 stopT = 58;</code>
     * @return The stopT.
     */
    @Override
    public int getStopT() {
      return stopT_;
    }

    public static final int RUNT_FIELD_NUMBER = 59;
    private int runT_;
    /**
     * <code>uint32 runT = 59;</code>
     * @return The runT.
     */
    @Override
    public int getRunT() {
      return runT_;
    }

    /**
     * Tri-state cache: -1 means not yet checked, 0 false, 1 true. This message has no required
     * fields and only 1 is ever stored here, so isInitialized always returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field number, then the unknown fields. Empty strings and zero
     * numbers are skipped, so a message with every field at its default writes nothing but its
     * unknown fields. Any change to a condition here must be mirrored in getSerializedSize.
     * Otherwise length-prefixed output such as writeDelimitedTo declares a size that differs from
     * the bytes actually written.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Tests emptiness through the byte form. This also caches the ByteString, so writeString
      // below copies bytes without encoding the String again.
      if (!getCodecBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 1, codec_);
      }
      if (!getSnBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 2, sn_);
      }
      if (result_ != 0) {
        // A negative int is written as its unsigned 32-bit value, a 5-byte varint; -1 goes out as
        // 0xFFFFFFFF.
        output.writeUInt32(3, result_);
      }
      if (type_ != 0) {
        output.writeUInt32(4, type_);
      }
      if (vin_ != 0) {
        output.writeUInt32(5, vin_);
      }
      if (speed_ != 0) {
        output.writeUInt32(6, speed_);
      }
      if (powerPer_ != 0) {
        output.writeUInt32(7, powerPer_);
      }
      if (reMileage_ != 0) {
        output.writeUInt32(8, reMileage_);
      }
      if (mileage_ != 0) {
        output.writeUInt32(9, mileage_);
      }
      if (batTmp_ != 0) {
        output.writeUInt32(10, batTmp_);
      }
      if (mileUnit_ != 0) {
        output.writeUInt32(11, mileUnit_);
      }
      if (speedUnit_ != 0) {
        output.writeUInt32(12, speedUnit_);
      }
      if (value_ != 0) {
        output.writeUInt32(13, value_);
      }
      if (dID_ != 0) {
        output.writeUInt32(14, dID_);
      }
      if (state_ != 0) {
        output.writeUInt32(15, state_);
      }
      if (time_ != 0) {
        output.writeUInt32(16, time_);
      }
      if (distance_ != 0) {
        output.writeUInt32(17, distance_);
      }
      if (call_ != 0) {
        output.writeUInt32(18, call_);
      }
      if (valid_ != 0) {
        output.writeUInt32(19, valid_);
      }
      if (longitude_ != 0) {
        output.writeUInt32(20, longitude_);
      }
      if (latitude_ != 0) {
        output.writeUInt32(21, latitude_);
      }
      if (gPSRxLev_ != 0) {
        output.writeUInt32(22, gPSRxLev_);
      }
      if (sos_ != 0) {
        output.writeUInt32(23, sos_);
      }
      if (transGearPos_ != 0) {
        output.writeUInt32(24, transGearPos_);
      }
      if (inverterActTemp_ != 0) {
        output.writeUInt32(25, inverterActTemp_);
      }
      if (motorActTemp_ != 0) {
        output.writeUInt32(26, motorActTemp_);
      }
      if (actTorq_ != 0) {
        output.writeUInt32(27, actTorq_);
      }
      if (actHVCur_ != 0) {
        output.writeUInt32(28, actHVCur_);
      }
      if (actHVVolt_ != 0) {
        output.writeUInt32(29, actHVVolt_);
      }
      if (serialNum_ != 0) {
        output.writeUInt32(30, serialNum_);
      }
      if (hardwareVer_ != 0) {
        output.writeUInt32(31, hardwareVer_);
      }
      if (softVer_ != 0) {
        output.writeUInt32(32, softVer_);
      }
      if (battCurr_ != 0) {
        output.writeUInt32(33, battCurr_);
      }
      if (battVolt_ != 0) {
        output.writeUInt32(34, battVolt_);
      }
      if (battVoltCelladd_ != 0) {
        output.writeUInt32(35, battVoltCelladd_);
      }
      if (battSOH_ != 0) {
        output.writeUInt32(36, battSOH_);
      }
      if (tempSensorTempMaxNum_ != 0) {
        output.writeUInt32(37, tempSensorTempMaxNum_);
      }
      if (tempSensorMaxTemp_ != 0) {
        output.writeUInt32(38, tempSensorMaxTemp_);
      }
      if (tempSensorTempMinNum_ != 0) {
        output.writeUInt32(39, tempSensorTempMinNum_);
      }
      if (tempSensorMinTemp_ != 0) {
        output.writeUInt32(40, tempSensorMinTemp_);
      }
      if (altitude_ != 0) {
        output.writeUInt32(41, altitude_);
      }
      if (angle_ != 0) {
        output.writeUInt32(42, angle_);
      }
      if (coordinateSystem_ != 0) {
        output.writeUInt32(43, coordinateSystem_);
      }
      if (action_ != 0) {
        output.writeUInt32(44, action_);
      }
      if (dID1_ != 0) {
        output.writeUInt32(45, dID1_);
      }
      if (cmd_ != 0) {
        output.writeUInt32(46, cmd_);
      }
      if (lat_ != 0) {
        output.writeUInt32(47, lat_);
      }
      if (lng_ != 0) {
        output.writeUInt32(48, lng_);
      }
      if (age_ != 0) {
        output.writeUInt32(49, age_);
      }
      if (updateId_ != 0) {
        output.writeUInt32(50, updateId_);
      }
      if (uSize_ != 0) {
        output.writeUInt32(51, uSize_);
      }
      if (isCross_ != 0) {
        output.writeUInt32(52, isCross_);
      }
      if (isOverSpeed_ != 0) {
        output.writeUInt32(53, isOverSpeed_);
      }
      if (rOnOffState_ != 0) {
        output.writeUInt32(54, rOnOffState_);
      }
      if (lOnOffState_ != 0) {
        output.writeUInt32(55, lOnOffState_);
      }
      if (radius_ != 0) {
        output.writeUInt32(56, radius_);
      }
      if (alarmT_ != 0) {
        output.writeUInt32(57, alarmT_);
      }
      if (stopT_ != 0) {
        output.writeUInt32(58, stopT_);
      }
      if (runT_ != 0) {
        output.writeUInt32(59, runT_);
      }
      // Appended last, so unknown fields follow the known ones whatever their field numbers.
      unknownFields.writeTo(output);
    }

    /**
     * Memoized in memoizedSize, where -1 means not yet computed. The cache stays valid because
     * field values never change after construction.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getCodecBytes().isEmpty()) {
        // Tag, length prefix and bytes: a codec of "abc" costs 1 + 1 + 3 = 5 bytes.
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, codec_);
      }
      if (!getSnBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, sn_);
      }
      if (result_ != 0) {
        // One tag byte plus the varint. A result of 300 costs 1 + 2 = 3 bytes, and a negative
        // result costs 1 + 5 = 6.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, result_);
      }
      if (type_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, type_);
      }
      if (vin_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, vin_);
      }
      if (speed_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, speed_);
      }
      if (powerPer_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(7, powerPer_);
      }
      if (reMileage_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, reMileage_);
      }
      if (mileage_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(9, mileage_);
      }
      if (batTmp_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, batTmp_);
      }
      if (mileUnit_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(11, mileUnit_);
      }
      if (speedUnit_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(12, speedUnit_);
      }
      if (value_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(13, value_);
      }
      if (dID_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(14, dID_);
      }
      if (state_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(15, state_);
      }
      if (time_ != 0) {
        // From field 16 on the tag takes two bytes, so a time of 1 costs 2 + 1 = 3 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(16, time_);
      }
      if (distance_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(17, distance_);
      }
      if (call_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(18, call_);
      }
      if (valid_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(19, valid_);
      }
      if (longitude_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(20, longitude_);
      }
      if (latitude_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(21, latitude_);
      }
      if (gPSRxLev_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(22, gPSRxLev_);
      }
      if (sos_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(23, sos_);
      }
      if (transGearPos_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(24, transGearPos_);
      }
      if (inverterActTemp_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(25, inverterActTemp_);
      }
      if (motorActTemp_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(26, motorActTemp_);
      }
      if (actTorq_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(27, actTorq_);
      }
      if (actHVCur_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(28, actHVCur_);
      }
      if (actHVVolt_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(29, actHVVolt_);
      }
      if (serialNum_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(30, serialNum_);
      }
      if (hardwareVer_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(31, hardwareVer_);
      }
      if (softVer_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(32, softVer_);
      }
      if (battCurr_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(33, battCurr_);
      }
      if (battVolt_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(34, battVolt_);
      }
      if (battVoltCelladd_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(35, battVoltCelladd_);
      }
      if (battSOH_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(36, battSOH_);
      }
      if (tempSensorTempMaxNum_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(37, tempSensorTempMaxNum_);
      }
      if (tempSensorMaxTemp_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(38, tempSensorMaxTemp_);
      }
      if (tempSensorTempMinNum_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(39, tempSensorTempMinNum_);
      }
      if (tempSensorMinTemp_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(40, tempSensorMinTemp_);
      }
      if (altitude_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(41, altitude_);
      }
      if (angle_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(42, angle_);
      }
      if (coordinateSystem_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(43, coordinateSystem_);
      }
      if (action_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(44, action_);
      }
      if (dID1_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(45, dID1_);
      }
      if (cmd_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(46, cmd_);
      }
      if (lat_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(47, lat_);
      }
      if (lng_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(48, lng_);
      }
      if (age_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(49, age_);
      }
      if (updateId_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(50, updateId_);
      }
      if (uSize_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(51, uSize_);
      }
      if (isCross_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(52, isCross_);
      }
      if (isOverSpeed_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(53, isOverSpeed_);
      }
      if (rOnOffState_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(54, rOnOffState_);
      }
      if (lOnOffState_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(55, lOnOffState_);
      }
      if (radius_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(56, radius_);
      }
      if (alarmT_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(57, alarmT_);
      }
      if (stopT_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(58, stopT_);
      }
      if (runT_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(59, runT_);
      }
      // Unknown fields count toward the size because writeTo emits them as well.
      size += unknownFields.getSerializedSize();
      // Racing callers compute the same number, so whichever unsynchronized store lands last, the
      // cached value is the same.
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Anything that isn't a Bluetooth goes to the base comparison, which compares by descriptor
      // and field values.
      if (!(obj instanceof Bluetooth)) {
        return super.equals(obj);
      }
      Bluetooth other = (Bluetooth) obj;

      // Compares decoded Strings, so one side holding a ByteString and the other a String still
      // compare by content. The call may also cache the decoded form on either message.
      if (!getCodec()
          .equals(other.getCodec())) return false;
      if (!getSn()
          .equals(other.getSn())) return false;
      // Numeric fields compare as raw ints, which gives the same result as comparing the unsigned
      // values.
      if (getResult()
          != other.getResult()) return false;
      if (getType()
          != other.getType()) return false;
      if (getVin()
          != other.getVin()) return false;
      if (getSpeed()
          != other.getSpeed()) return false;
      if (getPowerPer()
          != other.getPowerPer()) return false;
      if (getReMileage()
          != other.getReMileage()) return false;
      if (getMileage()
          != other.getMileage()) return false;
      if (getBatTmp()
          != other.getBatTmp()) return false;
      if (getMileUnit()
          != other.getMileUnit()) return false;
      if (getSpeedUnit()
          != other.getSpeedUnit()) return false;
      if (getValue()
          != other.getValue()) return false;
      if (getDID()
          != other.getDID()) return false;
      if (getState()
          != other.getState()) return false;
      if (getTime()
          != other.getTime()) return false;
      if (getDistance()
          != other.getDistance()) return false;
      if (getCall()
          != other.getCall()) return false;
      if (getValid()
          != other.getValid()) return false;
      if (getLongitude()
          != other.getLongitude()) return false;
      if (getLatitude()
          != other.getLatitude()) return false;
      if (getGPSRxLev()
          != other.getGPSRxLev()) return false;
      if (getSos()
          != other.getSos()) return false;
      if (getTransGearPos()
          != other.getTransGearPos()) return false;
      if (getInverterActTemp()
          != other.getInverterActTemp()) return false;
      if (getMotorActTemp()
          != other.getMotorActTemp()) return false;
      if (getActTorq()
          != other.getActTorq()) return false;
      if (getActHVCur()
          != other.getActHVCur()) return false;
      if (getActHVVolt()
          != other.getActHVVolt()) return false;
      if (getSerialNum()
          != other.getSerialNum()) return false;
      if (getHardwareVer()
          != other.getHardwareVer()) return false;
      if (getSoftVer()
          != other.getSoftVer()) return false;
      if (getBattCurr()
          != other.getBattCurr()) return false;
      if (getBattVolt()
          != other.getBattVolt()) return false;
      if (getBattVoltCelladd()
          != other.getBattVoltCelladd()) return false;
      if (getBattSOH()
          != other.getBattSOH()) return false;
      if (getTempSensorTempMaxNum()
          != other.getTempSensorTempMaxNum()) return false;
      if (getTempSensorMaxTemp()
          != other.getTempSensorMaxTemp()) return false;
      if (getTempSensorTempMinNum()
          != other.getTempSensorTempMinNum()) return false;
      if (getTempSensorMinTemp()
          != other.getTempSensorMinTemp()) return false;
      if (getAltitude()
          != other.getAltitude()) return false;
      if (getAngle()
          != other.getAngle()) return false;
      if (getCoordinateSystem()
          != other.getCoordinateSystem()) return false;
      if (getAction()
          != other.getAction()) return false;
      if (getDID1()
          != other.getDID1()) return false;
      if (getCmd()
          != other.getCmd()) return false;
      if (getLat()
          != other.getLat()) return false;
      if (getLng()
          != other.getLng()) return false;
      if (getAge()
          != other.getAge()) return false;
      if (getUpdateId()
          != other.getUpdateId()) return false;
      if (getUSize()
          != other.getUSize()) return false;
      if (getIsCross()
          != other.getIsCross()) return false;
      if (getIsOverSpeed()
          != other.getIsOverSpeed()) return false;
      if (getROnOffState()
          != other.getROnOffState()) return false;
      if (getLOnOffState()
          != other.getLOnOffState()) return false;
      if (getRadius()
          != other.getRadius()) return false;
      if (getAlarmT()
          != other.getAlarmT()) return false;
      if (getStopT()
          != other.getStopT()) return false;
      if (getRunT()
          != other.getRunT()) return false;
      // Unknown fields take part. Two messages with identical known fields but different unknown
      // fields are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Memoized in memoizedHashCode, where 0 means not yet computed, so a message whose hash
     * happens to be 0 is recomputed on every call. The field number is mixed in before each value,
     * so equal values in different fields move the hash differently. Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CODEC_FIELD_NUMBER;
      // Hashes the decoded String, consistent with equals comparing decoded Strings rather than
      // stored forms.
      hash = (53 * hash) + getCodec().hashCode();
      hash = (37 * hash) + SN_FIELD_NUMBER;
      hash = (53 * hash) + getSn().hashCode();
      hash = (37 * hash) + RESULT_FIELD_NUMBER;
      // Numeric values are added as raw ints. A large unsigned value that reads negative just
      // takes part in the wrapping arithmetic.
      hash = (53 * hash) + getResult();
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType();
      hash = (37 * hash) + VIN_FIELD_NUMBER;
      hash = (53 * hash) + getVin();
      hash = (37 * hash) + SPEED_FIELD_NUMBER;
      hash = (53 * hash) + getSpeed();
      hash = (37 * hash) + POWERPER_FIELD_NUMBER;
      hash = (53 * hash) + getPowerPer();
      hash = (37 * hash) + REMILEAGE_FIELD_NUMBER;
      hash = (53 * hash) + getReMileage();
      hash = (37 * hash) + MILEAGE_FIELD_NUMBER;
      hash = (53 * hash) + getMileage();
      hash = (37 * hash) + BATTMP_FIELD_NUMBER;
      hash = (53 * hash) + getBatTmp();
      hash = (37 * hash) + MILEUNIT_FIELD_NUMBER;
      hash = (53 * hash) + getMileUnit();
      hash = (37 * hash) + SPEEDUNIT_FIELD_NUMBER;
      hash = (53 * hash) + getSpeedUnit();
      hash = (37 * hash) + VALUE_FIELD_NUMBER;
      hash = (53 * hash) + getValue();
      hash = (37 * hash) + DID_FIELD_NUMBER;
      hash = (53 * hash) + getDID();
      hash = (37 * hash) + STATE_FIELD_NUMBER;
      hash = (53 * hash) + getState();
      hash = (37 * hash) + TIME_FIELD_NUMBER;
      hash = (53 * hash) + getTime();
      hash = (37 * hash) + DISTANCE_FIELD_NUMBER;
      hash = (53 * hash) + getDistance();
      hash = (37 * hash) + CALL_FIELD_NUMBER;
      hash = (53 * hash) + getCall();
      hash = (37 * hash) + VALID_FIELD_NUMBER;
      hash = (53 * hash) + getValid();
      hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
      hash = (53 * hash) + getLongitude();
      hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
      hash = (53 * hash) + getLatitude();
      hash = (37 * hash) + GPSRXLEV_FIELD_NUMBER;
      hash = (53 * hash) + getGPSRxLev();
      hash = (37 * hash) + SOS_FIELD_NUMBER;
      hash = (53 * hash) + getSos();
      hash = (37 * hash) + TRANSGEARPOS_FIELD_NUMBER;
      hash = (53 * hash) + getTransGearPos();
      hash = (37 * hash) + INVERTERACTTEMP_FIELD_NUMBER;
      hash = (53 * hash) + getInverterActTemp();
      hash = (37 * hash) + MOTORACTTEMP_FIELD_NUMBER;
      hash = (53 * hash) + getMotorActTemp();
      hash = (37 * hash) + ACTTORQ_FIELD_NUMBER;
      hash = (53 * hash) + getActTorq();
      hash = (37 * hash) + ACTHV_CUR_FIELD_NUMBER;
      hash = (53 * hash) + getActHVCur();
      hash = (37 * hash) + ACTHV_VOLT_FIELD_NUMBER;
      hash = (53 * hash) + getActHVVolt();
      hash = (37 * hash) + SERIALNUM_FIELD_NUMBER;
      hash = (53 * hash) + getSerialNum();
      hash = (37 * hash) + HARDWARE_VER_FIELD_NUMBER;
      hash = (53 * hash) + getHardwareVer();
      hash = (37 * hash) + SOFT_VER_FIELD_NUMBER;
      hash = (53 * hash) + getSoftVer();
      hash = (37 * hash) + BATTCURR_FIELD_NUMBER;
      hash = (53 * hash) + getBattCurr();
      hash = (37 * hash) + BATTVOLT_FIELD_NUMBER;
      hash = (53 * hash) + getBattVolt();
      hash = (37 * hash) + BATTVOLT_CELLADD_FIELD_NUMBER;
      hash = (53 * hash) + getBattVoltCelladd();
      hash = (37 * hash) + BATTSOH_FIELD_NUMBER;
      hash = (53 * hash) + getBattSOH();
      hash = (37 * hash) + TEMPSENSOR_TEMPMAXNUM_FIELD_NUMBER;
      hash = (53 * hash) + getTempSensorTempMaxNum();
      hash = (37 * hash) + TEMPSENSOR_MAXTEMP_FIELD_NUMBER;
      hash = (53 * hash) + getTempSensorMaxTemp();
      hash = (37 * hash) + TEMPSENSOR_TEMPMINNUM_FIELD_NUMBER;
      hash = (53 * hash) + getTempSensorTempMinNum();
      hash = (37 * hash) + TEMPSENSOR_MINTEMP_FIELD_NUMBER;
      hash = (53 * hash) + getTempSensorMinTemp();
      hash = (37 * hash) + ALTITUDE_FIELD_NUMBER;
      hash = (53 * hash) + getAltitude();
      hash = (37 * hash) + ANGLE_FIELD_NUMBER;
      hash = (53 * hash) + getAngle();
      hash = (37 * hash) + COORDINATESYSTEM_FIELD_NUMBER;
      hash = (53 * hash) + getCoordinateSystem();
      hash = (37 * hash) + ACTION_FIELD_NUMBER;
      hash = (53 * hash) + getAction();
      hash = (37 * hash) + DID1_FIELD_NUMBER;
      hash = (53 * hash) + getDID1();
      hash = (37 * hash) + CMD_FIELD_NUMBER;
      hash = (53 * hash) + getCmd();
      hash = (37 * hash) + LAT_FIELD_NUMBER;
      hash = (53 * hash) + getLat();
      hash = (37 * hash) + LNG_FIELD_NUMBER;
      hash = (53 * hash) + getLng();
      hash = (37 * hash) + AGE_FIELD_NUMBER;
      hash = (53 * hash) + getAge();
      hash = (37 * hash) + UPDATEID_FIELD_NUMBER;
      hash = (53 * hash) + getUpdateId();
      hash = (37 * hash) + USIZE_FIELD_NUMBER;
      hash = (53 * hash) + getUSize();
      hash = (37 * hash) + ISCROSS_FIELD_NUMBER;
      hash = (53 * hash) + getIsCross();
      hash = (37 * hash) + ISOVERSPEED_FIELD_NUMBER;
      hash = (53 * hash) + getIsOverSpeed();
      hash = (37 * hash) + RONOFFSTATE_FIELD_NUMBER;
      hash = (53 * hash) + getROnOffState();
      hash = (37 * hash) + LONOFFSTATE_FIELD_NUMBER;
      hash = (53 * hash) + getLOnOffState();
      hash = (37 * hash) + RADIUS_FIELD_NUMBER;
      hash = (53 * hash) + getRadius();
      hash = (37 * hash) + ALARMT_FIELD_NUMBER;
      hash = (53 * hash) + getAlarmT();
      hash = (37 * hash) + STOPT_FIELD_NUMBER;
      hash = (53 * hash) + getStopT();
      hash = (37 * hash) + RUNT_FIELD_NUMBER;
      hash = (53 * hash) + getRunT();
      // Unknown fields are mixed in last, mirroring their part in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      // Concurrent callers compute the same hash, so an unsynchronized store still caches a single
      // value.
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parse entry points. The ByteBuffer, ByteString and byte-array forms throw
     * InvalidProtocolBufferException on malformed input, and all of them build through PARSER and
     * the parsing constructor.
     */
    public static Bluetooth parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Bluetooth parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The registry is passed through to the parsing constructor, which rejects null.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Bluetooth parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Bluetooth parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The whole array is read as one message; there is no length prefix. An empty array parses to
     * a message equal to the default instance, but not the same object.
     */
    public static Bluetooth parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Bluetooth parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream forms throw plain IOException. parseWithIOException unwraps I/O failures that the
     * parser reported inside InvalidProtocolBufferException.
     */
    public static Bluetooth parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Bluetooth parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in one stream. Returns null if the stream is already at end before the
     * prefix.
     */
    public static Bluetooth parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Bluetooth parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads until the end of the CodedInputStream or its current limit. The caller positions and
     * limits the stream.
     */
    public static Bluetooth parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Bluetooth parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A builder taken from the default instance starts with every field empty or zero.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies only the non-default fields of prototype, which under proto3 rules is every field
     * that carries a value.
     */
    public static Builder newBuilder(Bluetooth prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance gets a fresh builder directly; any other message is merged into a new
     * one. Either way the builder holds its own field values, and later setters never touch this
     * message.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder that reports its edits to a parent builder through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code tutorial.Bluetooth}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:tutorial.Bluetooth)
        BluetoothOrBuilder {
      /**
       * Mutable counterpart of Bluetooth. String setters reject null and non-UTF-8 bytes, the
       * uint32 setters accept any int, and every edit calls onChanged. It holds no
       * synchronization, so sharing one builder between threads needs outside locking.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return BluetoothOuterClass.internal_static_tutorial_Bluetooth_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BluetoothOuterClass.internal_static_tutorial_Bluetooth_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Bluetooth.class, Builder.class);
      }

      // Construct using Bluetooth.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * This message has no message-typed fields, so there are no nested field builders to create
       * even when alwaysUseFieldBuilders is set.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to its default; super.clear also drops the unknown fields. When the
       * schema gains a field, it has to be added here as well as in buildPartial and mergeFrom.
       */
      @Override
      public Builder clear() {
        super.clear();
        codec_ = "";

        sn_ = "";

        result_ = 0;

        type_ = 0;

        vin_ = 0;

        speed_ = 0;

        powerPer_ = 0;

        reMileage_ = 0;

        mileage_ = 0;

        batTmp_ = 0;

        mileUnit_ = 0;

        speedUnit_ = 0;

        value_ = 0;

        dID_ = 0;

        state_ = 0;

        time_ = 0;

        distance_ = 0;

        call_ = 0;

        valid_ = 0;

        longitude_ = 0;

        latitude_ = 0;

        gPSRxLev_ = 0;

        sos_ = 0;

        transGearPos_ = 0;

        inverterActTemp_ = 0;

        motorActTemp_ = 0;

        actTorq_ = 0;

        actHVCur_ = 0;

        actHVVolt_ = 0;

        serialNum_ = 0;

        hardwareVer_ = 0;

        softVer_ = 0;

        battCurr_ = 0;

        battVolt_ = 0;

        battVoltCelladd_ = 0;

        battSOH_ = 0;

        tempSensorTempMaxNum_ = 0;

        tempSensorMaxTemp_ = 0;

        tempSensorTempMinNum_ = 0;

        tempSensorMinTemp_ = 0;

        altitude_ = 0;

        angle_ = 0;

        coordinateSystem_ = 0;

        action_ = 0;

        dID1_ = 0;

        cmd_ = 0;

        lat_ = 0;

        lng_ = 0;

        age_ = 0;

        updateId_ = 0;

        uSize_ = 0;

        isCross_ = 0;

        isOverSpeed_ = 0;

        rOnOffState_ = 0;

        lOnOffState_ = 0;

        radius_ = 0;

        alarmT_ = 0;

        stopT_ = 0;

        runT_ = 0;

        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return BluetoothOuterClass.internal_static_tutorial_Bluetooth_descriptor;
      }

      @Override
      public Bluetooth getDefaultInstanceForType() {
        return Bluetooth.getDefaultInstance();
      }

      /**
       * The message's isInitialized is fixed at true, so build never throws and behaves like
       * buildPartial.
       */
      @Override
      public Bluetooth build() {
        Bluetooth result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field into a new message without checks. The builder is left as is and can be
       * edited and built again. The message receives the String or ByteString references rather
       * than copies; both types are immutable, so later builder edits can't reach it.
       */
      @Override
      public Bluetooth buildPartial() {
        Bluetooth result = new Bluetooth(this);
        result.codec_ = codec_;
        result.sn_ = sn_;
        result.result_ = result_;
        result.type_ = type_;
        result.vin_ = vin_;
        result.speed_ = speed_;
        result.powerPer_ = powerPer_;
        result.reMileage_ = reMileage_;
        result.mileage_ = mileage_;
        result.batTmp_ = batTmp_;
        result.mileUnit_ = mileUnit_;
        result.speedUnit_ = speedUnit_;
        result.value_ = value_;
        result.dID_ = dID_;
        result.state_ = state_;
        result.time_ = time_;
        result.distance_ = distance_;
        result.call_ = call_;
        result.valid_ = valid_;
        result.longitude_ = longitude_;
        result.latitude_ = latitude_;
        result.gPSRxLev_ = gPSRxLev_;
        result.sos_ = sos_;
        result.transGearPos_ = transGearPos_;
        result.inverterActTemp_ = inverterActTemp_;
        result.motorActTemp_ = motorActTemp_;
        result.actTorq_ = actTorq_;
        result.actHVCur_ = actHVCur_;
        result.actHVVolt_ = actHVVolt_;
        result.serialNum_ = serialNum_;
        result.hardwareVer_ = hardwareVer_;
        result.softVer_ = softVer_;
        result.battCurr_ = battCurr_;
        result.battVolt_ = battVolt_;
        result.battVoltCelladd_ = battVoltCelladd_;
        result.battSOH_ = battSOH_;
        result.tempSensorTempMaxNum_ = tempSensorTempMaxNum_;
        result.tempSensorMaxTemp_ = tempSensorMaxTemp_;
        result.tempSensorTempMinNum_ = tempSensorTempMinNum_;
        result.tempSensorMinTemp_ = tempSensorMinTemp_;
        result.altitude_ = altitude_;
        result.angle_ = angle_;
        result.coordinateSystem_ = coordinateSystem_;
        result.action_ = action_;
        result.dID1_ = dID1_;
        result.cmd_ = cmd_;
        result.lat_ = lat_;
        result.lng_ = lng_;
        result.age_ = age_;
        result.updateId_ = updateId_;
        result.uSize_ = uSize_;
        result.isCross_ = isCross_;
        result.isOverSpeed_ = isOverSpeed_;
        result.rOnOffState_ = rOnOffState_;
        result.lOnOffState_ = lOnOffState_;
        result.radius_ = radius_;
        result.alarmT_ = alarmT_;
        result.stopT_ = stopT_;
        result.runT_ = runT_;
        // Marks this builder clean, so its next change notifies a parent builder again through
        // onChanged.
        onBuilt();
        return result;
      }

      /**
       * Returns an independent builder holding the same field values; later edits to either one
       * leave the other untouched.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * Reflective setter by descriptor. It routes through the accessor table to the typed
       * setters, so the same null and UTF-8 checks apply.
       */
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Same-typed messages take the field-by-field path below. Anything else goes through
       * descriptor-based merging in the base class.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Bluetooth) {
          return mergeFrom((Bluetooth)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Proto3 merge. Only non-empty strings and non-zero numbers overwrite, so a merge can never
       * reset a field to empty or zero; the clear methods are the only way to do that. Unknown
       * fields are merged with, not replacing, those already held.
       */
      public Builder mergeFrom(Bluetooth other) {
        // Merging the default instance can change nothing, so it returns at once without calling
        // onChanged.
        if (other == Bluetooth.getDefaultInstance()) return this;
        if (!other.getCodec().isEmpty()) {
          // Copies the stored reference, String or ByteString, as is with no decoding. The UTF-8
          // rule was already enforced when other was parsed or built.
          codec_ = other.codec_;
          onChanged();
        }
        if (!other.getSn().isEmpty()) {
          sn_ = other.sn_;
          onChanged();
        }
        // Goes through the setter, so onChanged fires for each copied field.
        if (other.getResult() != 0) {
          setResult(other.getResult());
        }
        if (other.getType() != 0) {
          setType(other.getType());
        }
        if (other.getVin() != 0) {
          setVin(other.getVin());
        }
        if (other.getSpeed() != 0) {
          setSpeed(other.getSpeed());
        }
        if (other.getPowerPer() != 0) {
          setPowerPer(other.getPowerPer());
        }
        if (other.getReMileage() != 0) {
          setReMileage(other.getReMileage());
        }
        if (other.getMileage() != 0) {
          setMileage(other.getMileage());
        }
        if (other.getBatTmp() != 0) {
          setBatTmp(other.getBatTmp());
        }
        if (other.getMileUnit() != 0) {
          setMileUnit(other.getMileUnit());
        }
        if (other.getSpeedUnit() != 0) {
          setSpeedUnit(other.getSpeedUnit());
        }
        if (other.getValue() != 0) {
          setValue(other.getValue());
        }
        if (other.getDID() != 0) {
          setDID(other.getDID());
        }
        if (other.getState() != 0) {
          setState(other.getState());
        }
        if (other.getTime() != 0) {
          setTime(other.getTime());
        }
        if (other.getDistance() != 0) {
          setDistance(other.getDistance());
        }
        if (other.getCall() != 0) {
          setCall(other.getCall());
        }
        if (other.getValid() != 0) {
          setValid(other.getValid());
        }
        if (other.getLongitude() != 0) {
          setLongitude(other.getLongitude());
        }
        if (other.getLatitude() != 0) {
          setLatitude(other.getLatitude());
        }
        if (other.getGPSRxLev() != 0) {
          setGPSRxLev(other.getGPSRxLev());
        }
        if (other.getSos() != 0) {
          setSos(other.getSos());
        }
        if (other.getTransGearPos() != 0) {
          setTransGearPos(other.getTransGearPos());
        }
        if (other.getInverterActTemp() != 0) {
          setInverterActTemp(other.getInverterActTemp());
        }
        if (other.getMotorActTemp() != 0) {
          setMotorActTemp(other.getMotorActTemp());
        }
        if (other.getActTorq() != 0) {
          setActTorq(other.getActTorq());
        }
        if (other.getActHVCur() != 0) {
          setActHVCur(other.getActHVCur());
        }
        if (other.getActHVVolt() != 0) {
          setActHVVolt(other.getActHVVolt());
        }
        if (other.getSerialNum() != 0) {
          setSerialNum(other.getSerialNum());
        }
        if (other.getHardwareVer() != 0) {
          setHardwareVer(other.getHardwareVer());
        }
        if (other.getSoftVer() != 0) {
          setSoftVer(other.getSoftVer());
        }
        if (other.getBattCurr() != 0) {
          setBattCurr(other.getBattCurr());
        }
        if (other.getBattVolt() != 0) {
          setBattVolt(other.getBattVolt());
        }
        if (other.getBattVoltCelladd() != 0) {
          setBattVoltCelladd(other.getBattVoltCelladd());
        }
        if (other.getBattSOH() != 0) {
          setBattSOH(other.getBattSOH());
        }
        if (other.getTempSensorTempMaxNum() != 0) {
          setTempSensorTempMaxNum(other.getTempSensorTempMaxNum());
        }
        if (other.getTempSensorMaxTemp() != 0) {
          setTempSensorMaxTemp(other.getTempSensorMaxTemp());
        }
        if (other.getTempSensorTempMinNum() != 0) {
          setTempSensorTempMinNum(other.getTempSensorTempMinNum());
        }
        if (other.getTempSensorMinTemp() != 0) {
          setTempSensorMinTemp(other.getTempSensorMinTemp());
        }
        if (other.getAltitude() != 0) {
          setAltitude(other.getAltitude());
        }
        if (other.getAngle() != 0) {
          setAngle(other.getAngle());
        }
        if (other.getCoordinateSystem() != 0) {
          setCoordinateSystem(other.getCoordinateSystem());
        }
        if (other.getAction() != 0) {
          setAction(other.getAction());
        }
        if (other.getDID1() != 0) {
          setDID1(other.getDID1());
        }
        if (other.getCmd() != 0) {
          setCmd(other.getCmd());
        }
        if (other.getLat() != 0) {
          setLat(other.getLat());
        }
        if (other.getLng() != 0) {
          setLng(other.getLng());
        }
        if (other.getAge() != 0) {
          setAge(other.getAge());
        }
        if (other.getUpdateId() != 0) {
          setUpdateId(other.getUpdateId());
        }
        if (other.getUSize() != 0) {
          setUSize(other.getUSize());
        }
        if (other.getIsCross() != 0) {
          setIsCross(other.getIsCross());
        }
        if (other.getIsOverSpeed() != 0) {
          setIsOverSpeed(other.getIsOverSpeed());
        }
        if (other.getROnOffState() != 0) {
          setROnOffState(other.getROnOffState());
        }
        if (other.getLOnOffState() != 0) {
          setLOnOffState(other.getLOnOffState());
        }
        if (other.getRadius() != 0) {
          setRadius(other.getRadius());
        }
        if (other.getAlarmT() != 0) {
          setAlarmT(other.getAlarmT());
        }
        if (other.getStopT() != 0) {
          setStopT(other.getStopT());
        }
        if (other.getRunT() != 0) {
          setRunT(other.getRunT());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * No required fields, so a builder is always complete.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses into a separate message and then merges it. On failure, the fields read before the
       * error are still merged by the finally block before the exception propagates, so the
       * builder can end up partly updated.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Bluetooth parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Recovers the partial message attached by the parsing constructor's catch blocks.
          parsedMessage = (Bluetooth) e.getUnfinishedMessage();
          // Gives back the original IOException if the failure was I/O rather than malformed data.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            // The merge goes through mergeFrom(Bluetooth), so the proto3 rule applies here too. A
            // field explicitly encoded as 0 or as an empty string in the input leaves the
            // builder's current value in place.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same String-or-ByteString storage as the message field, but not volatile. A builder edited
       * on one thread has no visibility guarantee for another without outside locking.
       */
      private Object codec_ = "";
      /**
       * <code>string codec = 1;</code>
       * @return The codec.
       */
      public String getCodec() {
        // Decodes and caches as the message getter does. The bytes are valid UTF-8 because
        // setCodecBytes and the parser both check it.
        Object ref = codec_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          codec_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string codec = 1;</code>
       * @return The bytes for codec.
       */
      public com.google.protobuf.ByteString
          getCodecBytes() {
        Object ref = codec_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          codec_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string codec = 1;</code>
       * @param value The codec to set.
       * @return This builder for chaining.
       */
      public Builder setCodec(
          String value) {
        // Null is rejected; to reset, use clearCodec, which stores the empty string.
        if (value == null) { throw new NullPointerException(); }

        codec_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string codec = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCodec() {

        // Resets to the default instance's value, the empty string, which writeTo then omits
        // entirely.
        codec_ = getDefaultInstance().getCodec();
        onChanged();
        return this;
      }
      /**
       * <code>string codec = 1;</code>
       * @param value The bytes for codec to set.
       * @return This builder for chaining.
       */
      public Builder setCodecBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, applying the same
        // rule the parser enforces with readStringRequireUtf8.
        checkByteStringIsUtf8(value);

        // Stored as bytes; getCodec decodes and caches the String on its first call.
        codec_ = value;
        onChanged();
        return this;
      }

      private Object sn_ = "";
      /**
       * <code>string sn = 2;</code>
       * @return The sn.
       */
      public String getSn() {
        Object ref = sn_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          sn_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string sn = 2;</code>
       * @return The bytes for sn.
       */
      public com.google.protobuf.ByteString
          getSnBytes() {
        Object ref = sn_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          sn_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string sn = 2;</code>
       * @param value The sn to set.
       * @return This builder for chaining.
       */
      public Builder setSn(
          String value) {
        // Same null rule as setCodec.
        if (value == null) { throw new NullPointerException(); }

        sn_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string sn = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSn() {

        sn_ = getDefaultInstance().getSn();
        onChanged();
        return this;
      }
      /**
       * <code>string sn = 2;</code>
       * @param value The bytes for sn to set.
       * @return This builder for chaining.
       */
      public Builder setSnBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 rule as setCodecBytes.
        checkByteStringIsUtf8(value);

        sn_ = value;
        onChanged();
        return this;
      }

      /**
       * Int fields in the builder start at Java's default 0, which is the proto3 default, so no
       * initializer is needed.
       */
      private int result_ ;
      /**
       * <code>uint32 result = 3;</code>
       * @return The result.
       */
      @Override
      public int getResult() {
        return result_;
      }
      /**
       * <code>uint32 result = 3;</code>
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        
        // Any int is accepted, negatives included: -1 goes on the wire as the uint32 4294967295 in
        // a 5-byte varint. Setting 0 has the same effect as clearing, since zero is never written.
        result_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 result = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        
        // Zero is the proto3 default, so after this the field no longer appears in the serialized
        // form.
        result_ = 0;
        onChanged();
        return this;
      }

      private int type_ ;
      /**
       * <code>uint32 type = 4;</code>
       * @return The type.
       */
      @Override
      public int getType() {
        return type_;
      }
      /**
       * <code>uint32 type = 4;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(int value) {
        
        type_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 type = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        
        type_ = 0;
        onChanged();
        return this;
      }

      private int vin_ ;
      /**
       * <code>uint32 vin = 5;</code>
       * @return The vin.
       */
      @Override
      public int getVin() {
        return vin_;
      }
      /**
       * <code>uint32 vin = 5;</code>
       * @param value The vin to set.
       * @return This builder for chaining.
       */
      public Builder setVin(int value) {
        
        vin_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 vin = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearVin() {
        
        vin_ = 0;
        onChanged();
        return this;
      }

      private int speed_ ;
      /**
       * <code>uint32 speed = 6;</code>
       * @return The speed.
       */
      @Override
      public int getSpeed() {
        return speed_;
      }
      /**
       * <code>uint32 speed = 6;</code>
       * @param value The speed to set.
       * @return This builder for chaining.
       */
      public Builder setSpeed(int value) {
        
        speed_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 speed = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSpeed() {
        
        speed_ = 0;
        onChanged();
        return this;
      }

      private int powerPer_ ;
      /**
       * <code>uint32 powerPer = 7;</code>
       * @return The powerPer.
       */
      @Override
      public int getPowerPer() {
        return powerPer_;
      }
      /**
       * <code>uint32 powerPer = 7;</code>
       * @param value The powerPer to set.
       * @return This builder for chaining.
       */
      public Builder setPowerPer(int value) {
        
        powerPer_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 powerPer = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearPowerPer() {
        
        powerPer_ = 0;
        onChanged();
        return this;
      }

      private int reMileage_ ;
      /**
       * <code>uint32 reMileage = 8;</code>
       * @return The reMileage.
       */
      @Override
      public int getReMileage() {
        return reMileage_;
      }
      /**
       * <code>uint32 reMileage = 8;</code>
       * @param value The reMileage to set.
       * @return This builder for chaining.
       */
      public Builder setReMileage(int value) {
        
        reMileage_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 reMileage = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearReMileage() {
        
        reMileage_ = 0;
        onChanged();
        return this;
      }

      private int mileage_ ;
      /**
       * <code>uint32 mileage = 9;</code>
       * @return The mileage.
       */
      @Override
      public int getMileage() {
        return mileage_;
      }
      /**
       * <code>uint32 mileage = 9;</code>
       * @param value The mileage to set.
       * @return This builder for chaining.
       */
      public Builder setMileage(int value) {
        
        mileage_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 mileage = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearMileage() {
        
        mileage_ = 0;
        onChanged();
        return this;
      }

      private int batTmp_ ;
      /**
       * <code>uint32 BatTmp = 10;</code>
       * @return The batTmp.
       */
      @Override
      public int getBatTmp() {
        return batTmp_;
      }
      /**
       * <code>uint32 BatTmp = 10;</code>
       * @param value The batTmp to set.
       * @return This builder for chaining.
       */
      public Builder setBatTmp(int value) {
        
        batTmp_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 BatTmp = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearBatTmp() {
        
        batTmp_ = 0;
        onChanged();
        return this;
      }

      private int mileUnit_ ;
      /**
       * <code>uint32 mileUnit = 11;</code>
       * @return The mileUnit.
       */
      @Override
      public int getMileUnit() {
        return mileUnit_;
      }
      /**
       * <code>uint32 mileUnit = 11;</code>
       * @param value The mileUnit to set.
       * @return This builder for chaining.
       */
      public Builder setMileUnit(int value) {
        
        mileUnit_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 mileUnit = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearMileUnit() {
        
        mileUnit_ = 0;
        onChanged();
        return this;
      }

      private int speedUnit_ ;
      /**
       * <code>uint32 speedUnit = 12;</code>
       * @return The speedUnit.
       */
      @Override
      public int getSpeedUnit() {
        return speedUnit_;
      }
      /**
       * <code>uint32 speedUnit = 12;</code>
       * @param value The speedUnit to set.
       * @return This builder for chaining.
       */
      public Builder setSpeedUnit(int value) {
        
        speedUnit_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 speedUnit = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearSpeedUnit() {
        
        speedUnit_ = 0;
        onChanged();
        return this;
      }

      private int value_ ;
      /**
       * <code>uint32 value = 13;</code>
       * @return The value.
       */
      @Override
      public int getValue() {
        return value_;
      }
      /**
       * <code>uint32 value = 13;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(int value) {
        
        value_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 value = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearValue() {
        
        value_ = 0;
        onChanged();
        return this;
      }

      private int dID_ ;
      /**
       * <code>uint32 DID = 14;</code>
       * @return The dID.
       */
      @Override
      public int getDID() {
        return dID_;
      }
      /**
       * <code>uint32 DID = 14;</code>
       * @param value The dID to set.
       * @return This builder for chaining.
       */
      public Builder setDID(int value) {
        
        dID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 DID = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearDID() {
        
        dID_ = 0;
        onChanged();
        return this;
      }

      private int state_ ;
      /**
       * <code>uint32 state = 15;</code>
       * @return The state.
       */
      @Override
      public int getState() {
        return state_;
      }
      /**
       * <code>uint32 state = 15;</code>
       * @param value The state to set.
       * @return This builder for chaining.
       */
      public Builder setState(int value) {
        
        state_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 state = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearState() {
        
        state_ = 0;
        onChanged();
        return this;
      }

      private int time_ ;
      /**
       * <code>uint32 time = 16;</code>
       * @return The time.
       */
      @Override
      public int getTime() {
        return time_;
      }
      /**
       * <code>uint32 time = 16;</code>
       * @param value The time to set.
       * @return This builder for chaining.
       */
      public Builder setTime(int value) {
        
        time_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 time = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        
        time_ = 0;
        onChanged();
        return this;
      }

      private int distance_ ;
      /**
       * <code>uint32 distance = 17;</code>
       * @return The distance.
       */
      @Override
      public int getDistance() {
        return distance_;
      }
      /**
       * <code>uint32 distance = 17;</code>
       * @param value The distance to set.
       * @return This builder for chaining.
       */
      public Builder setDistance(int value) {
        
        distance_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 distance = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearDistance() {
        
        distance_ = 0;
        onChanged();
        return this;
      }

      private int call_ ;
      /**
       * <code>uint32 call = 18;</code>
       * @return The call.
       */
      @Override
      public int getCall() {
        return call_;
      }
      /**
       * <code>uint32 call = 18;</code>
       * @param value The call to set.
       * @return This builder for chaining.
       */
      public Builder setCall(int value) {
        
        call_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 call = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearCall() {
        
        call_ = 0;
        onChanged();
        return this;
      }

      private int valid_ ;
      /**
       * <code>uint32 Valid = 19;</code>
       * @return The valid.
       */
      @Override
      public int getValid() {
        return valid_;
      }
      /**
       * <code>uint32 Valid = 19;</code>
       * @param value The valid to set.
       * @return This builder for chaining.
       */
      public Builder setValid(int value) {
        
        valid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 Valid = 19;</code>
       * @return This builder for chaining.
       */
      public Builder clearValid() {
        
        valid_ = 0;
        onChanged();
        return this;
      }

      private int longitude_ ;
      /**
       * <code>uint32 Longitude = 20;</code>
       * @return The longitude.
       */
      @Override
      public int getLongitude() {
        return longitude_;
      }
      /**
       * <code>uint32 Longitude = 20;</code>
       * @param value The longitude to set.
       * @return This builder for chaining.
       */
      public Builder setLongitude(int value) {
        
        longitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 Longitude = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearLongitude() {
        
        longitude_ = 0;
        onChanged();
        return this;
      }

      private int latitude_ ;
      /**
       * <code>uint32 Latitude = 21;</code>
       * @return The latitude.
       */
      @Override
      public int getLatitude() {
        return latitude_;
      }
      /**
       * <code>uint32 Latitude = 21;</code>
       * @param value The latitude to set.
       * @return This builder for chaining.
       */
      public Builder setLatitude(int value) {
        
        latitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 Latitude = 21;</code>
       * @return This builder for chaining.
       */
      public Builder clearLatitude() {
        
        latitude_ = 0;
        onChanged();
        return this;
      }

      private int gPSRxLev_ ;
      /**
       * <code>uint32 GPSRxLev = 22;</code>
       * @return The gPSRxLev.
       */
      @Override
      public int getGPSRxLev() {
        return gPSRxLev_;
      }
      /**
       * <code>uint32 GPSRxLev = 22;</code>
       * @param value The gPSRxLev to set.
       * @return This builder for chaining.
       */
      public Builder setGPSRxLev(int value) {
        
        gPSRxLev_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 GPSRxLev = 22;</code>
       * @return This builder for chaining.
       */
      public Builder clearGPSRxLev() {
        
        gPSRxLev_ = 0;
        onChanged();
        return this;
      }

      private int sos_ ;
      /**
       * <code>uint32 sos = 23;</code>
       * @return The sos.
       */
      @Override
      public int getSos() {
        return sos_;
      }
      /**
       * <code>uint32 sos = 23;</code>
       * @param value The sos to set.
       * @return This builder for chaining.
       */
      public Builder setSos(int value) {
        
        sos_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 sos = 23;</code>
       * @return This builder for chaining.
       */
      public Builder clearSos() {
        
        sos_ = 0;
        onChanged();
        return this;
      }

      private int transGearPos_ ;
      /**
       * <code>uint32 TransGearPos = 24;</code>
       * @return The transGearPos.
       */
      @Override
      public int getTransGearPos() {
        return transGearPos_;
      }
      /**
       * <code>uint32 TransGearPos = 24;</code>
       * @param value The transGearPos to set.
       * @return This builder for chaining.
       */
      public Builder setTransGearPos(int value) {
        
        transGearPos_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 TransGearPos = 24;</code>
       * @return This builder for chaining.
       */
      public Builder clearTransGearPos() {
        
        transGearPos_ = 0;
        onChanged();
        return this;
      }

      private int inverterActTemp_ ;
      /**
       * <code>uint32 InverterActTemp = 25;</code>
       * @return The inverterActTemp.
       */
      @Override
      public int getInverterActTemp() {
        return inverterActTemp_;
      }
      /**
       * <code>uint32 InverterActTemp = 25;</code>
       * @param value The inverterActTemp to set.
       * @return This builder for chaining.
       */
      public Builder setInverterActTemp(int value) {
        
        inverterActTemp_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 InverterActTemp = 25;</code>
       * @return This builder for chaining.
       */
      public Builder clearInverterActTemp() {
        
        inverterActTemp_ = 0;
        onChanged();
        return this;
      }

      private int motorActTemp_ ;
      /**
       * <code>uint32 MotorActTemp = 26;</code>
       * @return The motorActTemp.
       */
      @Override
      public int getMotorActTemp() {
        return motorActTemp_;
      }
      /**
       * <code>uint32 MotorActTemp = 26;</code>
       * @param value The motorActTemp to set.
       * @return This builder for chaining.
       */
      public Builder setMotorActTemp(int value) {
        
        motorActTemp_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 MotorActTemp = 26;</code>
       * @return This builder for chaining.
       */
      public Builder clearMotorActTemp() {
        
        motorActTemp_ = 0;
        onChanged();
        return this;
      }

      private int actTorq_ ;
      /**
       * <code>uint32 ActTorq = 27;</code>
       * @return The actTorq.
       */
      @Override
      public int getActTorq() {
        return actTorq_;
      }
      /**
       * <code>uint32 ActTorq = 27;</code>
       * @param value The actTorq to set.
       * @return This builder for chaining.
       */
      public Builder setActTorq(int value) {
        
        actTorq_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 ActTorq = 27;</code>
       * @return This builder for chaining.
       */
      public Builder clearActTorq() {
        
        actTorq_ = 0;
        onChanged();
        return this;
      }

      private int actHVCur_ ;
      /**
       * <code>uint32 ActHV_Cur = 28;</code>
       * @return The actHVCur.
       */
      @Override
      public int getActHVCur() {
        return actHVCur_;
      }
      /**
       * <code>uint32 ActHV_Cur = 28;</code>
       * @param value The actHVCur to set.
       * @return This builder for chaining.
       */
      public Builder setActHVCur(int value) {
        
        actHVCur_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 ActHV_Cur = 28;</code>
       * @return This builder for chaining.
       */
      public Builder clearActHVCur() {
        
        actHVCur_ = 0;
        onChanged();
        return this;
      }

      private int actHVVolt_ ;
      /**
       * <code>uint32 ActHV_Volt = 29;</code>
       * @return The actHVVolt.
       */
      @Override
      public int getActHVVolt() {
        return actHVVolt_;
      }
      /**
       * <code>uint32 ActHV_Volt = 29;</code>
       * @param value The actHVVolt to set.
       * @return This builder for chaining.
       */
      public Builder setActHVVolt(int value) {
        
        actHVVolt_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 ActHV_Volt = 29;</code>
       * @return This builder for chaining.
       */
      public Builder clearActHVVolt() {
        
        actHVVolt_ = 0;
        onChanged();
        return this;
      }

      private int serialNum_ ;
      /**
       * <code>uint32 SerialNum = 30;</code>
       * @return The serialNum.
       */
      @Override
      public int getSerialNum() {
        return serialNum_;
      }
      /**
       * <code>uint32 SerialNum = 30;</code>
       * @param value The serialNum to set.
       * @return This builder for chaining.
       */
      public Builder setSerialNum(int value) {
        
        serialNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 SerialNum = 30;</code>
       * @return This builder for chaining.
       */
      public Builder clearSerialNum() {
        
        serialNum_ = 0;
        onChanged();
        return this;
      }

      private int hardwareVer_ ;
      /**
       * <code>uint32 hardware_ver = 31;</code>
       * @return The hardwareVer.
       */
      @Override
      public int getHardwareVer() {
        return hardwareVer_;
      }
      /**
       * <code>uint32 hardware_ver = 31;</code>
       * @param value The hardwareVer to set.
       * @return This builder for chaining.
       */
      public Builder setHardwareVer(int value) {
        
        hardwareVer_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 hardware_ver = 31;</code>
       * @return This builder for chaining.
       */
      public Builder clearHardwareVer() {
        
        hardwareVer_ = 0;
        onChanged();
        return this;
      }

      private int softVer_ ;
      /**
       * <code>uint32 soft_ver = 32;</code>
       * @return The softVer.
       */
      @Override
      public int getSoftVer() {
        return softVer_;
      }
      /**
       * <code>uint32 soft_ver = 32;</code>
       * @param value The softVer to set.
       * @return This builder for chaining.
       */
      public Builder setSoftVer(int value) {
        
        softVer_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 soft_ver = 32;</code>
       * @return This builder for chaining.
       */
      public Builder clearSoftVer() {
        
        softVer_ = 0;
        onChanged();
        return this;
      }

      private int battCurr_ ;
      /**
       * <code>uint32 BattCurr = 33;</code>
       * @return The battCurr.
       */
      @Override
      public int getBattCurr() {
        return battCurr_;
      }
      /**
       * <code>uint32 BattCurr = 33;</code>
       * @param value The battCurr to set.
       * @return This builder for chaining.
       */
      public Builder setBattCurr(int value) {
        
        battCurr_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 BattCurr = 33;</code>
       * @return This builder for chaining.
       */
      public Builder clearBattCurr() {
        
        battCurr_ = 0;
        onChanged();
        return this;
      }

      private int battVolt_ ;
      /**
       * <code>uint32 BattVolt = 34;</code>
       * @return The battVolt.
       */
      @Override
      public int getBattVolt() {
        return battVolt_;
      }
      /**
       * <code>uint32 BattVolt = 34;</code>
       * @param value The battVolt to set.
       * @return This builder for chaining.
       */
      public Builder setBattVolt(int value) {
        
        battVolt_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 BattVolt = 34;</code>
       * @return This builder for chaining.
       */
      public Builder clearBattVolt() {
        
        battVolt_ = 0;
        onChanged();
        return this;
      }

      private int battVoltCelladd_ ;
      /**
       * <code>uint32 BattVolt_celladd = 35;</code>
       * @return The battVoltCelladd.
       */
      @Override
      public int getBattVoltCelladd() {
        return battVoltCelladd_;
      }
      /**
       * <code>uint32 BattVolt_celladd = 35;</code>
       * @param value The battVoltCelladd to set.
       * @return This builder for chaining.
       */
      public Builder setBattVoltCelladd(int value) {
        
        battVoltCelladd_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 BattVolt_celladd = 35;</code>
       * @return This builder for chaining.
       */
      public Builder clearBattVoltCelladd() {
        
        battVoltCelladd_ = 0;
        onChanged();
        return this;
      }

      private int battSOH_ ;
      /**
       * <code>uint32 BattSOH = 36;</code>
       * @return The battSOH.
       */
      @Override
      public int getBattSOH() {
        return battSOH_;
      }
      /**
       * <code>uint32 BattSOH = 36;</code>
       * @param value The battSOH to set.
       * @return This builder for chaining.
       */
      public Builder setBattSOH(int value) {
        
        battSOH_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 BattSOH = 36;</code>
       * @return This builder for chaining.
       */
      public Builder clearBattSOH() {
        
        battSOH_ = 0;
        onChanged();
        return this;
      }

      private int tempSensorTempMaxNum_ ;
      /**
       * <code>uint32 TempSensor_TempMaxNum = 37;</code>
       * @return The tempSensorTempMaxNum.
       */
      @Override
      public int getTempSensorTempMaxNum() {
        return tempSensorTempMaxNum_;
      }
      /**
       * <code>uint32 TempSensor_TempMaxNum = 37;</code>
       * @param value The tempSensorTempMaxNum to set.
       * @return This builder for chaining.
       */
      public Builder setTempSensorTempMaxNum(int value) {
        
        tempSensorTempMaxNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 TempSensor_TempMaxNum = 37;</code>
       * @return This builder for chaining.
       */
      public Builder clearTempSensorTempMaxNum() {
        
        tempSensorTempMaxNum_ = 0;
        onChanged();
        return this;
      }

      private int tempSensorMaxTemp_ ;
      /**
       * <code>uint32 TempSensor_MaxTemp = 38;</code>
       * @return The tempSensorMaxTemp.
       */
      @Override
      public int getTempSensorMaxTemp() {
        return tempSensorMaxTemp_;
      }
      /**
       * <code>uint32 TempSensor_MaxTemp = 38;</code>
       * @param value The tempSensorMaxTemp to set.
       * @return This builder for chaining.
       */
      public Builder setTempSensorMaxTemp(int value) {
        
        tempSensorMaxTemp_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 TempSensor_MaxTemp = 38;</code>
       * @return This builder for chaining.
       */
      public Builder clearTempSensorMaxTemp() {
        
        tempSensorMaxTemp_ = 0;
        onChanged();
        return this;
      }

      private int tempSensorTempMinNum_ ;
      /**
       * <code>uint32 TempSensor_TempMinNum = 39;</code>
       * @return The tempSensorTempMinNum.
       */
      @Override
      public int getTempSensorTempMinNum() {
        return tempSensorTempMinNum_;
      }
      /**
       * <code>uint32 TempSensor_TempMinNum = 39;</code>
       * @param value The tempSensorTempMinNum to set.
       * @return This builder for chaining.
       */
      public Builder setTempSensorTempMinNum(int value) {
        
        tempSensorTempMinNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 TempSensor_TempMinNum = 39;</code>
       * @return This builder for chaining.
       */
      public Builder clearTempSensorTempMinNum() {
        
        tempSensorTempMinNum_ = 0;
        onChanged();
        return this;
      }

      private int tempSensorMinTemp_ ;
      /**
       * <code>uint32 TempSensor_MinTemp = 40;</code>
       * @return The tempSensorMinTemp.
       */
      @Override
      public int getTempSensorMinTemp() {
        return tempSensorMinTemp_;
      }
      /**
       * <code>uint32 TempSensor_MinTemp = 40;</code>
       * @param value The tempSensorMinTemp to set.
       * @return This builder for chaining.
       */
      public Builder setTempSensorMinTemp(int value) {
        
        tempSensorMinTemp_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 TempSensor_MinTemp = 40;</code>
       * @return This builder for chaining.
       */
      public Builder clearTempSensorMinTemp() {
        
        tempSensorMinTemp_ = 0;
        onChanged();
        return this;
      }

      private int altitude_ ;
      /**
       * <code>uint32 Altitude = 41;</code>
       * @return The altitude.
       */
      @Override
      public int getAltitude() {
        return altitude_;
      }
      /**
       * <code>uint32 Altitude = 41;</code>
       * @param value The altitude to set.
       * @return This builder for chaining.
       */
      public Builder setAltitude(int value) {
        
        altitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 Altitude = 41;</code>
       * @return This builder for chaining.
       */
      public Builder clearAltitude() {
        
        altitude_ = 0;
        onChanged();
        return this;
      }

      private int angle_ ;
      /**
       * <code>uint32 Angle = 42;</code>
       * @return The angle.
       */
      @Override
      public int getAngle() {
        return angle_;
      }
      /**
       * <code>uint32 Angle = 42;</code>
       * @param value The angle to set.
       * @return This builder for chaining.
       */
      public Builder setAngle(int value) {
        
        angle_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 Angle = 42;</code>
       * @return This builder for chaining.
       */
      public Builder clearAngle() {
        
        angle_ = 0;
        onChanged();
        return this;
      }

      private int coordinateSystem_ ;
      /**
       * <code>uint32 CoordinateSystem = 43;</code>
       * @return The coordinateSystem.
       */
      @Override
      public int getCoordinateSystem() {
        return coordinateSystem_;
      }
      /**
       * <code>uint32 CoordinateSystem = 43;</code>
       * @param value The coordinateSystem to set.
       * @return This builder for chaining.
       */
      public Builder setCoordinateSystem(int value) {
        
        coordinateSystem_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 CoordinateSystem = 43;</code>
       * @return This builder for chaining.
       */
      public Builder clearCoordinateSystem() {
        
        coordinateSystem_ = 0;
        onChanged();
        return this;
      }

      private int action_ ;
      /**
       * <code>uint32 action = 44;</code>
       * @return The action.
       */
      @Override
      public int getAction() {
        return action_;
      }
      /**
       * <code>uint32 action = 44;</code>
       * @param value The action to set.
       * @return This builder for chaining.
       */
      public Builder setAction(int value) {
        
        action_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 action = 44;</code>
       * @return This builder for chaining.
       */
      public Builder clearAction() {
        
        action_ = 0;
        onChanged();
        return this;
      }

      private int dID1_ ;
      /**
       * <code>uint32 DID1 = 45;</code>
       * @return The dID1.
       */
      @Override
      public int getDID1() {
        return dID1_;
      }
      /**
       * <code>uint32 DID1 = 45;</code>
       * @param value The dID1 to set.
       * @return This builder for chaining.
       */
      public Builder setDID1(int value) {
        
        dID1_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 DID1 = 45;</code>
       * @return This builder for chaining.
       */
      public Builder clearDID1() {
        
        dID1_ = 0;
        onChanged();
        return this;
      }

      private int cmd_ ;
      /**
       * <code>uint32 cmd = 46;</code>
       * @return The cmd.
       */
      @Override
      public int getCmd() {
        return cmd_;
      }
      /**
       * <code>uint32 cmd = 46;</code>
       * @param value The cmd to set.
       * @return This builder for chaining.
       */
      public Builder setCmd(int value) {
        
        cmd_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 cmd = 46;</code>
       * @return This builder for chaining.
       */
      public Builder clearCmd() {
        
        cmd_ = 0;
        onChanged();
        return this;
      }

      private int lat_ ;
      /**
       * <code>uint32 lat = 47;</code>
       * @return The lat.
       */
      @Override
      public int getLat() {
        return lat_;
      }
      /**
       * <code>uint32 lat = 47;</code>
       * @param value The lat to set.
       * @return This builder for chaining.
       */
      public Builder setLat(int value) {
        
        lat_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 lat = 47;</code>
       * @return This builder for chaining.
       */
      public Builder clearLat() {
        
        lat_ = 0;
        onChanged();
        return this;
      }

      private int lng_ ;
      /**
       * <code>uint32 lng = 48;</code>
       * @return The lng.
       */
      @Override
      public int getLng() {
        return lng_;
      }
      /**
       * <code>uint32 lng = 48;</code>
       * @param value The lng to set.
       * @return This builder for chaining.
       */
      public Builder setLng(int value) {
        
        lng_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 lng = 48;</code>
       * @return This builder for chaining.
       */
      public Builder clearLng() {
        
        lng_ = 0;
        onChanged();
        return this;
      }

      private int age_ ;
      /**
       * <code>uint32 age = 49;</code>
       * @return The age.
       */
      @Override
      public int getAge() {
        return age_;
      }
      /**
       * <code>uint32 age = 49;</code>
       * @param value The age to set.
       * @return This builder for chaining.
       */
      public Builder setAge(int value) {
        
        age_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 age = 49;</code>
       * @return This builder for chaining.
       */
      public Builder clearAge() {
        
        age_ = 0;
        onChanged();
        return this;
      }

      private int updateId_ ;
      /**
       * <code>uint32 updateId = 50;</code>
       * @return The updateId.
       */
      @Override
      public int getUpdateId() {
        return updateId_;
      }
      /**
       * <code>uint32 updateId = 50;</code>
       * @param value The updateId to set.
       * @return This builder for chaining.
       */
      public Builder setUpdateId(int value) {
        
        updateId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 updateId = 50;</code>
       * @return This builder for chaining.
       */
      public Builder clearUpdateId() {
        
        updateId_ = 0;
        onChanged();
        return this;
      }

      private int uSize_ ;
      /**
       * <code>uint32 uSize = 51;</code>
       * @return The uSize.
       */
      @Override
      public int getUSize() {
        return uSize_;
      }
      /**
       * <code>uint32 uSize = 51;</code>
       * @param value The uSize to set.
       * @return This builder for chaining.
       */
      public Builder setUSize(int value) {
        
        uSize_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 uSize = 51;</code>
       * @return This builder for chaining.
       */
      public Builder clearUSize() {
        
        uSize_ = 0;
        onChanged();
        return this;
      }

      private int isCross_ ;
      /**
       * <code>uint32 isCross = 52;</code>
       * @return The isCross.
       */
      @Override
      public int getIsCross() {
        return isCross_;
      }
      /**
       * <code>uint32 isCross = 52;</code>
       * @param value The isCross to set.
       * @return This builder for chaining.
       */
      public Builder setIsCross(int value) {
        
        isCross_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 isCross = 52;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsCross() {
        
        isCross_ = 0;
        onChanged();
        return this;
      }

      private int isOverSpeed_ ;
      /**
       * <code>uint32 isOverSpeed = 53;</code>
       * @return The isOverSpeed.
       */
      @Override
      public int getIsOverSpeed() {
        return isOverSpeed_;
      }
      /**
       * <code>uint32 isOverSpeed = 53;</code>
       * @param value The isOverSpeed to set.
       * @return This builder for chaining.
       */
      public Builder setIsOverSpeed(int value) {
        
        isOverSpeed_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 isOverSpeed = 53;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsOverSpeed() {
        
        isOverSpeed_ = 0;
        onChanged();
        return this;
      }

      private int rOnOffState_ ;
      /**
       * <code>uint32 rOnOffState = 54;</code>
       * @return The rOnOffState.
       */
      @Override
      public int getROnOffState() {
        return rOnOffState_;
      }
      /**
       * <code>uint32 rOnOffState = 54;</code>
       * @param value The rOnOffState to set.
       * @return This builder for chaining.
       */
      public Builder setROnOffState(int value) {
        
        rOnOffState_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 rOnOffState = 54;</code>
       * @return This builder for chaining.
       */
      public Builder clearROnOffState() {
        
        rOnOffState_ = 0;
        onChanged();
        return this;
      }

      private int lOnOffState_ ;
      /**
       * <code>uint32 lOnOffState = 55;</code>
       * @return The lOnOffState.
       */
      @Override
      public int getLOnOffState() {
        return lOnOffState_;
      }
      /**
       * <code>uint32 lOnOffState = 55;</code>
       * @param value The lOnOffState to set.
       * @return This builder for chaining.
       */
      public Builder setLOnOffState(int value) {
        
        lOnOffState_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 lOnOffState = 55;</code>
       * @return This builder for chaining.
       */
      public Builder clearLOnOffState() {
        
        lOnOffState_ = 0;
        onChanged();
        return this;
      }

      private int radius_ ;
      /**
       * <code>uint32 radius = 56;</code>
       * @return The radius.
       */
      @Override
      public int getRadius() {
        return radius_;
      }
      /**
       * <code>uint32 radius = 56;</code>
       * @param value The radius to set.
       * @return This builder for chaining.
       */
      public Builder setRadius(int value) {
        
        radius_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 radius = 56;</code>
       * @return This builder for chaining.
       */
      public Builder clearRadius() {
        
        radius_ = 0;
        onChanged();
        return this;
      }

      private int alarmT_ ;
      /**
       * <code>uint32 alarmT = 57;</code>
       * @return The alarmT.
       */
      @Override
      public int getAlarmT() {
        return alarmT_;
      }
      /**
       * <code>uint32 alarmT = 57;</code>
       * @param value The alarmT to set.
       * @return This builder for chaining.
       */
      public Builder setAlarmT(int value) {
        
        alarmT_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 alarmT = 57;</code>
       * @return This builder for chaining.
       */
      public Builder clearAlarmT() {
        
        alarmT_ = 0;
        onChanged();
        return this;
      }

      private int stopT_ ;
      /**
       * <code>uint32 stopT = 58;</code>
       * @return The stopT.
       */
      @Override
      public int getStopT() {
        return stopT_;
      }
      /**
       * <code>uint32 stopT = 58;</code>
       * @param value The stopT to set.
       * @return This builder for chaining.
       */
      public Builder setStopT(int value) {
        
        stopT_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 stopT = 58;</code>
       * @return This builder for chaining.
       */
      public Builder clearStopT() {
        
        stopT_ = 0;
        onChanged();
        return this;
      }

      private int runT_ ;
      /**
       * <code>uint32 runT = 59;</code>
       * @return The runT.
       */
      @Override
      public int getRunT() {
        return runT_;
      }
      /**
       * <code>uint32 runT = 59;</code>
       * @param value The runT to set.
       * @return This builder for chaining.
       */
      public Builder setRunT(int value) {
        
        runT_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 runT = 59;</code>
       * @return This builder for chaining.
       */
      public Builder clearRunT() {
        
        runT_ = 0;
        onChanged();
        return this;
      }
      /**
       * Uses the proto3 variant of the base setter. Unknown fields set here are written out again
       * by writeTo of the built message.
       */
      @Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Merges with, rather than replaces, the unknown fields already held.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:tutorial.Bluetooth)
    }

    // @@protoc_insertion_point(class_scope:tutorial.Bluetooth)
    private static final Bluetooth DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so every field is empty or zero. toBuilder and
      // Builder.mergeFrom compare against this instance by identity.
      DEFAULT_INSTANCE = new Bluetooth();
    }

    /**
     * One shared instance; it never changes, so handing the same object to every caller is sound.
     */
    public static Bluetooth getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single shared parser. parsePartialFrom runs the parsing constructor; the base class handles
     * the different input types and adds the isInitialized check, which always passes here.
     */
    private static final com.google.protobuf.Parser<Bluetooth>
        PARSER = new com.google.protobuf.AbstractParser<Bluetooth>() {
      @Override
      public Bluetooth parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Bluetooth(input, extensionRegistry);
      }
    };

    /**
     * Lets code that is generic over message types parse without naming Bluetooth.
     */
    public static com.google.protobuf.Parser<Bluetooth> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<Bluetooth> getParserForType() {
      return PARSER;
    }

    @Override
    public Bluetooth getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static block below. Bluetooth reaches it only through this outer class,
   * so the block has run before any Bluetooth descriptor lookup.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tutorial_Bluetooth_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tutorial_Bluetooth_fieldAccessorTable;

  /**
   * File-level descriptor; it is non-null only once the static block's assigner has run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Written exactly once, by the assigner in the static block. It can't be final because the
   * assignment happens inside that callback.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into string pieces, which the library joins and parses. The
    // field names and numbers it declares must agree with the constants and tags in Bluetooth, or
    // reflection and the hand-written wire code will disagree.
    String[] descriptorData = {
      "\n\021addressbook.proto\022\010tutorial\"\257\010\n\tBluet" +
      "ooth\022\r\n\005codec\030\001 \001(\t\022\n\n\002sn\030\002 \001(\t\022\016\n\006resu" +
      "lt\030\003 \001(\r\022\014\n\004type\030\004 \001(\r\022\013\n\003vin\030\005 \001(\r\022\r\n\005" +
      "speed\030\006 \001(\r\022\020\n\010powerPer\030\007 \001(\r\022\021\n\treMile" +
      "age\030\010 \001(\r\022\017\n\007mileage\030\t \001(\r\022\016\n\006BatTmp\030\n " +
      "\001(\r\022\020\n\010mileUnit\030\013 \001(\r\022\021\n\tspeedUnit\030\014 \001(\r\022" +
      "\r\n\005value\030\r \001(\r\022\013\n\003DID\030\016 \001(\r\022\r\n\005state\030\017 \001" +
      "(\r\022\014\n\004time\030\020 \001(\r\022\020\n\010distance\030\021 \001(\r\022\014\n\004ca" +
      "ll\030\022 \001(\r\022\r\n\005Valid\030\023 \001(\r\022\021\n\tLongitude\030\024 \001" +
      "(\r\022\020\n\010Latitude\030\025 \001(\r\022\020\n\010GPSRxLev\030\026 \001(\r\022\013" +
      "\n\003sos\030\027 \001(\r\022\024\n\014TransGearPos\030\030 \001(\r\022\027\n\017Inv" +
      "erterActTemp\030\031 \001(\r\022\024\n\014MotorActTemp\030\032 \001(\r" +
      "\022\017\n\007ActTorq\030\033 \001(\r\022\021\n\tActHV_Cur\030\034 \001(\r\022\022\n\n" +
      "ActHV_Volt\030\035 \001(\r\022\021\n\tSerialNum\030\036 \001(\r\022\024\n\014h" +
      "ardware_ver\030\037 \001(\r\022\020\n\010soft_ver\030  \001(\r\022\020\n\010Ba" +
      "ttCurr\030! \001(\r\022\020\n\010BattVolt\030\" \001(\r\022\030\n\020BattVol" +
      "t_celladd\030# \001(\r\022\017\n\007BattSOH\030$ \001(\r\022\035\n\025Temp" +
      "Sensor_TempMaxNum\030% \001(\r\022\032\n\022TempSensor_Ma" +
      "xTemp\030& \001(\r\022\035\n\025TempSensor_TempMinNum\030\' \001" +
      "(\r\022\032\n\022TempSensor_MinTemp\030( \001(\r\022\020\n\010Altitud" +
      "e\030) \001(\r\022\r\n\005Angle\030* \001(\r\022\030\n\020CoordinateSyst" +
      "em\030+ \001(\r\022\016\n\006action\030, \001(\r\022\f\n\004DID1\030- \001(\r\022\013" +
      "\n\003cmd\030. \001(\r\022\013\n\003lat\030/ \001(\r\022\013\n\003lng\0300 \001(\r\022\013\n" +
      "\003age\0301 \001(\r\022\020\n\010updateId\0302 \001(\r\022\r\n\005uSize\0303 \001" +
      "(\r\022\017\n\007isCross\0304 \001(\r\022\023\n\013isOverSpeed\0305 \001(\r" +
      "\022\023\n\013rOnOffState\0306 \001(\r\022\023\n\013lOnOffState\0307 \001" +
      "(\r\022\016\n\006radius\0308 \001(\r\022\016\n\006alarmT\0309 \001(\r\022\r\n\005st" +
      "opT\030: \001(\r\022\014\n\004runT\030; \001(\rB4\n\033com.example.t" +
      "utorial.protosB\023BluetoothOuterClassP\001b\006p" +
      "roto3"
    };
    // Stores the built file descriptor once the library has assembled it.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          // Called by internalBuildGeneratedFileFrom with the finished descriptor. Returning null
          // tells the library there are no extensions to register.
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the descriptor from the bytes above. The empty array means this file depends on no
    // other descriptor files.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // Message index 0 is the first message type declared in the file, the one Bluetooth is bound
    // to.
    internal_static_tutorial_Bluetooth_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Accessor names in field-declaration order, one per field. Each name is expanded into method
    // names that are looked up by reflection, so "Codec" resolves getCodec, setCodec and
    // getCodecBytes. A missing, misspelt or misordered entry breaks reflective access the first
    // time it is used.
    internal_static_tutorial_Bluetooth_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tutorial_Bluetooth_descriptor,
        new String[] { "Codec", "Sn", "Result", "Type", "Vin", "Speed", "PowerPer", "ReMileage", "Mileage", "BatTmp", "MileUnit", "SpeedUnit", "Value", "DID", "State", "Time", "Distance", "Call", "Valid", "Longitude", "Latitude", "GPSRxLev", "Sos", "TransGearPos", "InverterActTemp", "MotorActTemp", "ActTorq", "ActHVCur", "ActHVVolt", "SerialNum", "HardwareVer", "SoftVer", "BattCurr", "BattVolt", "BattVoltCelladd", "BattSOH", "TempSensorTempMaxNum", "TempSensorMaxTemp", "TempSensorTempMinNum", "TempSensorMinTemp", "Altitude", "Angle", "CoordinateSystem", "Action", "DID1", "Cmd", "Lat", "Lng", "Age", "UpdateId", "USize", "IsCross", "IsOverSpeed", "ROnOffState", "LOnOffState", "Radius", "AlarmT", "StopT", "RunT", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
