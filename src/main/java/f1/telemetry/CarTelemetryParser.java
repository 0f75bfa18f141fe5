/*
 * Decodes a single-structure telemetry datagram into a TelemetryMessage by reading values back to
 * back from the packet's offset. Every packet gets a base block of 70 floats. Only datagrams of
 * exactly 1210, 1237 or 1289 bytes go on to an extended block; the length picks the version, and
 * the version decides which optional fields are read. The game value starts at 2016 and becomes
 * 2017 for the extended lengths, the version starts at 10, and the sender address is copied as
 * text, or left empty when the packet has none.
 */
package f1.telemetry;

import app.bytes.BufferReader;

import java.net.DatagramPacket;
import java.net.InetAddress;

public class CarTelemetryParser {
   public TelemetryMessage parse(DatagramPacket packet) {
      // Reads start at the packet offset and advance in call order, so reordering, adding or
      // removing any read below shifts every later field.
      BufferReader byteReader = new BufferReader(packet.getData(), packet.getOffset());

      TelemetryMessage parsedMessage = new TelemetryMessage();
      // These defaults hold for any other length, such as the 280-byte packets UdpReceiver also
      // sends here, which get only the base block.
      parsedMessage.setF1Game(2016);
      parsedMessage.setVersion(10);
      InetAddress adrs = packet.getAddress();
      if (adrs != null) {
         parsedMessage.setSourceIpAddress(adrs.getHostAddress());
      }
      else {
         parsedMessage.setSourceIpAddress("");
      }

      TelemetryMessage.TelemetryData telemetryData = new TelemetryMessage.TelemetryData();
      // Base block: 70 float reads, which with 4-byte floats is 280 bytes, the whole short packet.
      // Whole-number values such as gear, lap and sector also arrive as floats here.
      telemetryData.setTime(byteReader.readFloat());
      telemetryData.setLapTime(byteReader.readFloat());
      telemetryData.setLapDistance(byteReader.readFloat());
      telemetryData.setTotalDistance(byteReader.readFloat());
      telemetryData.setX(byteReader.readFloat());
      telemetryData.setY(byteReader.readFloat());
      telemetryData.setZ(byteReader.readFloat());
      telemetryData.setSpeed(byteReader.readFloat());
      telemetryData.setXVelocity(byteReader.readFloat());
      telemetryData.setYVelocity(byteReader.readFloat());
      telemetryData.setZVelocity(byteReader.readFloat());
      telemetryData.setXRotation(byteReader.readFloat());
      telemetryData.setYRotation(byteReader.readFloat());
      telemetryData.setZRotation(byteReader.readFloat());
      telemetryData.setXDisplacement(byteReader.readFloat());
      telemetryData.setYDisplacement(byteReader.readFloat());
      telemetryData.setZDisplacement(byteReader.readFloat());
      telemetryData.setSuspPosBl(byteReader.readFloat());
      telemetryData.setSuspPosBr(byteReader.readFloat());
      telemetryData.setSuspPosFl(byteReader.readFloat());
      telemetryData.setSuspPosFr(byteReader.readFloat());
      telemetryData.setSuspVelBl(byteReader.readFloat());
      telemetryData.setSuspVelBr(byteReader.readFloat());
      telemetryData.setSuspVelFl(byteReader.readFloat());
      telemetryData.setSuspVelFr(byteReader.readFloat());
      telemetryData.setWheelSpeedBl(byteReader.readFloat());
      telemetryData.setWheelSpeedBr(byteReader.readFloat());
      telemetryData.setWheelSpeedFl(byteReader.readFloat());
      telemetryData.setWheelSpeedFr(byteReader.readFloat());
      telemetryData.setThrottle(byteReader.readFloat());
      telemetryData.setSteer(byteReader.readFloat());
      telemetryData.setBrake(byteReader.readFloat());
      telemetryData.setClutch(byteReader.readFloat());
      telemetryData.setGear(byteReader.readFloat());
      telemetryData.setGforceLat(byteReader.readFloat());
      telemetryData.setGforceLon(byteReader.readFloat());
      telemetryData.setLap(byteReader.readFloat());
      telemetryData.setEngineRate(byteReader.readFloat());
      telemetryData.setSliProNativeSupport(byteReader.readFloat());
      telemetryData.setCarPosition(byteReader.readFloat());
      telemetryData.setKersLevel(byteReader.readFloat());
      telemetryData.setKersMaxLevel(byteReader.readFloat());
      telemetryData.setDrs(byteReader.readFloat());
      telemetryData.setTractionControl(byteReader.readFloat());
      telemetryData.setAntiLockBrakes(byteReader.readFloat());
      telemetryData.setFuelInTank(byteReader.readFloat());
      telemetryData.setFuelCapacity(byteReader.readFloat());
      telemetryData.setInPits(byteReader.readFloat());
      telemetryData.setSector(byteReader.readFloat());
      telemetryData.setSector1Time(byteReader.readFloat());
      telemetryData.setSector2Time(byteReader.readFloat());
      telemetryData.setBrakesTempRearLeft(byteReader.readFloat());
      telemetryData.setBrakesTempRearRight(byteReader.readFloat());
      telemetryData.setBrakesTempFrontLeft(byteReader.readFloat());
      telemetryData.setBrakesTempFrontRight(byteReader.readFloat());
      telemetryData.setWheelsPressureRearLeft(byteReader.readFloat());
      telemetryData.setWheelsPressureRearRight(byteReader.readFloat());
      telemetryData.setWheelsPressureFrontLeft(byteReader.readFloat());
      telemetryData.setWheelsPressureFrontRight(byteReader.readFloat());
      telemetryData.setTeamInfo(byteReader.readFloat());
      telemetryData.setTotalLaps(byteReader.readFloat());
      telemetryData.setTrackLength(byteReader.readFloat());
      telemetryData.setLastLapTime(byteReader.readFloat());
      telemetryData.setMaxRpm(byteReader.readFloat());
      telemetryData.setIdleRpm(byteReader.readFloat());
      telemetryData.setMaxGears(byteReader.readFloat());
      telemetryData.setSessionType(byteReader.readFloat());
      telemetryData.setDrsAllowed(byteReader.readFloat());
      telemetryData.setTrackNumber(byteReader.readFloat());
      telemetryData.setVehicleFiaFlags(byteReader.readFloat());

      // The length alone decides the layout: 1210 means version 10, 1237 version 13 and 1289
      // version 18; any other length skips the whole extended block.
      if (packet.getLength() == 1289 || packet.getLength() == 1237 || packet.getLength() == 1210) {
         switch (packet.getLength()) {
            case 1210:
               parsedMessage.setVersion(10);
               break;
            case 1237:
               parsedMessage.setVersion(13);
               break;
            case 1289:
               parsedMessage.setVersion(18);
         }
         parsedMessage.setF1Game(2017);
         // Six floats, then twenty-four unsigned bytes, read for every extended version.
         telemetryData.setEra(byteReader.readFloat());
         telemetryData.setEngineTemperature(byteReader.readFloat());
         telemetryData.setGforceVert(byteReader.readFloat());
         telemetryData.setAngVelX(byteReader.readFloat());
         telemetryData.setAngVelY(byteReader.readFloat());
         telemetryData.setAngVelZ(byteReader.readFloat());
         telemetryData.setTyresTemperatureRearLeft(byteReader.readUnsignedByte());
         telemetryData.setTyresTemperatureRearRight(byteReader.readUnsignedByte());
         telemetryData.setTyresTemperatureFrontLeft(byteReader.readUnsignedByte());
         telemetryData.setTyresTemperatureFrontRight(byteReader.readUnsignedByte());
         telemetryData.setTyresWearRearLeft(byteReader.readUnsignedByte());
         telemetryData.setTyresWearRearRight(byteReader.readUnsignedByte());
         telemetryData.setTyresWearFrontLeft(byteReader.readUnsignedByte());
         telemetryData.setTyresWearFrontRight(byteReader.readUnsignedByte());
         telemetryData.setTyreCompound(byteReader.readUnsignedByte());
         telemetryData.setFrontBrakeBias(byteReader.readUnsignedByte());
         telemetryData.setFuelMix(byteReader.readUnsignedByte());
         telemetryData.setCurrentLapInvalid(byteReader.readUnsignedByte());
         telemetryData.setTyresDamageRearLeft(byteReader.readUnsignedByte());
         telemetryData.setTyresDamageRearRight(byteReader.readUnsignedByte());
         telemetryData.setTyresDamageFrontLeft(byteReader.readUnsignedByte());
         telemetryData.setTyresDamageFrontRight(byteReader.readUnsignedByte());
         telemetryData.setFrontLeftWingDamage(byteReader.readUnsignedByte());
         telemetryData.setFrontRightWingDamage(byteReader.readUnsignedByte());
         telemetryData.setRearWingDamage(byteReader.readUnsignedByte());
         telemetryData.setEngineDamage(byteReader.readUnsignedByte());
         telemetryData.setGearBoxDamage(byteReader.readUnsignedByte());
         telemetryData.setExhaustDamage(byteReader.readUnsignedByte());
         telemetryData.setPitLimiterStatus(byteReader.readUnsignedByte());
         telemetryData.setPitSpeedLimit(byteReader.readUnsignedByte());
         // Version 13 and later add a float and three bytes; together with the twenty per-car
         // penalty bytes, these make up the 27 bytes between 1210 and 1237.
         if (parsedMessage.getVersion() >= 13) {
            telemetryData.setSessionTimeLeft(byteReader.readFloat());
            telemetryData.setRevLightsPercent(byteReader.readUnsignedByte());
            telemetryData.setIsSpectating(byteReader.readUnsignedByte());
            telemetryData.setSpectatorCarIndex(byteReader.readUnsignedByte());
         }
         // These two bytes are read for all extended versions but come after the optional
         // version-13 fields, so their position depends on the version.
         telemetryData.setNumCars(byteReader.readUnsignedByte());
         telemetryData.setPlayerCarIndex(byteReader.readUnsignedByte());

         // There are always twenty car slots, whatever numCars says; slots beyond the active cars
         // still consume bytes and hold whatever the packet carries.
         CarTelemetryData[] cTCarUDPData = new CarTelemetryData[20];
         for (int idx = 0; idx < 20; idx++) {
            CarTelemetryData carTelemetryData = new CarTelemetryData();
            // Each car is nine floats and eight unsigned bytes, plus a penalties byte from version
            // 13. Tally for 1210: 280 base + 24 + 24 + 2 + 20 × 44 = 1210.
            carTelemetryData.setWorldPositionX(byteReader.readFloat());
            carTelemetryData.setWorldPositionY(byteReader.readFloat());
            carTelemetryData.setWorldPositionZ(byteReader.readFloat());
            carTelemetryData.setLastLapTime(byteReader.readFloat());
            carTelemetryData.setCurrentLapTime(byteReader.readFloat());
            carTelemetryData.setBestLapTime(byteReader.readFloat());
            carTelemetryData.setSector1Time(byteReader.readFloat());
            carTelemetryData.setSector2Time(byteReader.readFloat());
            carTelemetryData.setLapDistance(byteReader.readFloat());
            carTelemetryData.setDriverId(byteReader.readUnsignedByte());
            carTelemetryData.setTeamId(byteReader.readUnsignedByte());
            carTelemetryData.setCarPosition(byteReader.readUnsignedByte());
            carTelemetryData.setCurrentLapNum(byteReader.readUnsignedByte());
            carTelemetryData.setTyreCompound(byteReader.readUnsignedByte());
            carTelemetryData.setInPits(byteReader.readUnsignedByte());
            carTelemetryData.setSector(byteReader.readUnsignedByte());
            carTelemetryData.setCurrentLapInvalid(byteReader.readUnsignedByte());
            if (parsedMessage.getVersion() >= 13) {
               carTelemetryData.setPenalties(byteReader.readUnsignedByte());
            }
            else {
               // Older packets carry no penalties byte, so no read happens here and the value is
               // set to 0 explicitly.
               carTelemetryData.setPenalties(0);
            }
            cTCarUDPData[idx] = carTelemetryData;
         }
         telemetryData.setCarData(cTCarUDPData);
         // Version 18 appends 13 floats after the car array, the 52 bytes that separate 1289 from
         // 1237.
         if (parsedMessage.getVersion() >= 18) {
            telemetryData.setYaw(byteReader.readFloat());
            telemetryData.setPitch(byteReader.readFloat());
            telemetryData.setRoll(byteReader.readFloat());
            telemetryData.setXLocalVelocity(byteReader.readFloat());
            telemetryData.setYLocalVelocity(byteReader.readFloat());
            telemetryData.setZLocalVelocity(byteReader.readFloat());
            telemetryData.setSuspAccelerationRl(byteReader.readFloat());
            telemetryData.setSuspAccelerationRr(byteReader.readFloat());
            telemetryData.setSuspAccelerationFl(byteReader.readFloat());
            telemetryData.setSuspAccelerationFr(byteReader.readFloat());
            telemetryData.setAngAccX(byteReader.readFloat());
            telemetryData.setAngAccY(byteReader.readFloat());
            telemetryData.setAngAccZ(byteReader.readFloat());
         }
      }
      // The telemetry data is attached last, for both short and extended packets.
      parsedMessage.setTelemetryData(telemetryData);
      return parsedMessage;
   }
}
