/*
 * Keeps a set of per-player stat values as a Forge capability, saves them with the player entity
 * and mirrors them to the owning client. The constructor registers the sync packet and defers
 * capability registration to common setup. The event handlers attach a provider to each non-fake
 * player, copy every value onto the new player entity when it is cloned, and push a full sync
 * packet on login, respawn and dimension change. PlayerVariablesStorage is the one field-by-field
 * mapping used for both world saves and packet encoding. A field added to PlayerVariables
 * therefore also has to be added to writeNBT, readNBT, clonePlayer and the client handler.
 */
package com.brinoza.levlrs;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class LevlrsModVariables {
   /**
    * Registers the sync message with its encoder (buffer), decoder (the PacketBuffer constructor)
    * and handler. Capability registration waits for init, which runs when the mod event bus fires
    * common setup.
    */
   public LevlrsModVariables(LevlrsModElements elements) {
      elements.addNetworkMessage(LevlrsModVariables.PlayerVariablesSyncMessage.class, LevlrsModVariables.PlayerVariablesSyncMessage::buffer, LevlrsModVariables.PlayerVariablesSyncMessage::new, LevlrsModVariables.PlayerVariablesSyncMessage::handler);
      FMLJavaModLoadingContext.get().getModEventBus().addListener(this::init);
   }

   /**
    * Uses PlayerVariablesStorage for serialization and the no-argument constructor as the factory;
    * that factory is what getDefaultInstance calls in the provider.
    */
   private void init(FMLCommonSetupEvent event) {
      CapabilityManager.INSTANCE
              .register(LevlrsModVariables.PlayerVariables.class, new LevlrsModVariables.PlayerVariablesStorage(), LevlrsModVariables.PlayerVariables::new);
   }

   /**
    * Forge fills this in once the capability is registered in init. Until then it is null, so
    * providers and capability lookups must not run before common setup.
    */
   @CapabilityInject(PlayerVariables.class)
   public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

   @SubscribeEvent
   public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
      // Fake players get no provider, so any lookup on them falls through to the orElse default
      // instance.
      if (event.getObject() instanceof PlayerEntity && !(event.getObject() instanceof FakePlayer)) {
         // Saved entity data keeps the provider's NBT under this key, so existing saves are read
         // back only while the key stays the same.
         event.addCapability(new ResourceLocation("levlrs", "player_variables"), new LevlrsModVariables.PlayerVariablesProvider());
      }

   }

   @SubscribeEvent
   public void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
      // On login the stored values are sent to the player's client; if the capability is absent, a
      // fresh default instance is sent instead.
      if (!event.getPlayer().field_70170_p.func_201670_d()) {
         event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables()).syncPlayerVariables(event.getPlayer());
      }

   }

   @SubscribeEvent
   public void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
      // Respawn produces a new player entity whose values were copied in clonePlayer, so this
      // sends the copied values to the client.
      if (!event.getPlayer().field_70170_p.func_201670_d()) {
         event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables()).syncPlayerVariables(event.getPlayer());
      }

   }

   @SubscribeEvent
   public void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
      // Resends the full set after a dimension change so the client copy matches the server.
      if (!event.getPlayer().field_70170_p.func_201670_d()) {
         event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables()).syncPlayerVariables(event.getPlayer());
      }

   }

   @SubscribeEvent
   public void clonePlayer(PlayerEvent.Clone event) {
      // If either entity lacks the capability, orElse yields a detached default. A missing
      // original therefore copies default values, and writes to a detached clone are lost.
      PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
      PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
      // Every value is copied for both death and non-death clones, so stats carry over when a
      // player dies and respawns.
      clone.healthlvl = original.healthlvl;
      clone.abilityp = original.abilityp;
      clone.exp = original.exp;
      clone.expn = original.expn;
      clone.strengthlvl = original.strengthlvl;
      clone.agilitylvl = original.agilitylvl;
      clone.dexterity = original.dexterity;
      clone.healthcount = original.healthcount;
      clone.strengthcount = original.strengthcount;
      clone.agilitycount = original.agilitycount;
      clone.dexteritycount = original.dexteritycount;
      clone.lucklvl = original.lucklvl;
      clone.luckcount = original.luckcount;
      clone.defenselvl = original.defenselvl;
      clone.defensecount = original.defensecount;
      clone.defreslvl = original.defreslvl;
      clone.defrescount = original.defrescount;
      clone.dexhaslvl = original.dexhaslvl;
      clone.dexhascount = original.dexhascount;
      clone.Intlvl = original.Intlvl;
      clone.agidistlvl = original.agidistlvl;
      clone.agidistcount = original.agidistcount;
      clone.trait = original.trait;
      clone.hastrait = original.hastrait;
      clone.immunitylvl = original.immunitylvl;
      clone.luckmult = original.luckmult;
      clone.guiwon = original.guiwon;
      clone.name = original.name;
      clone.age = original.age;
      clone.y = original.y;
      clone.h = original.h;
      clone.d = original.d;
      clone.t = original.t;
      clone.intexpmult = original.intexpmult;
      clone.expoverlay = original.expoverlay;
      if (!event.isWasDeath()) {
      }

   }

   /**
    * One provider is attached per player. It holds a single lazily created instance, so
    * getCapability, serializeNBT and deserializeNBT all work on the same object.
    */
   private static class PlayerVariablesProvider
           implements ICapabilitySerializable<INBT> {
      private final LazyOptional<LevlrsModVariables.PlayerVariables> instance;

      private PlayerVariablesProvider() {
         // The method reference evaluates the capability field when the provider is built, so a
         // null field throws here. The instance itself is created on first access.
         this.instance = LazyOptional.of(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);
      }

      public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
         // Any other capability gets an empty optional, and the side argument is ignored.
         return cap == LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
      }

      public INBT serializeNBT() {
         // Delegates to the registered storage, so saved data and network packets share one
         // layout.
         return LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, instance.orElseThrow(RuntimeException::new), null);
      }

      public void deserializeNBT(INBT nbt) {
         LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, instance.orElseThrow(RuntimeException::new), null, nbt);
      }
   }

   /**
    * Maps each field to a compound entry keyed by its own field name. Numeric fields are written
    * as doubles, trait, name and age as strings, and hastrait as a boolean.
    */
   private static class PlayerVariablesStorage
           implements Capability.IStorage<LevlrsModVariables.PlayerVariables> {
      @Override
      public INBT writeNBT(Capability<LevlrsModVariables.PlayerVariables> capability, LevlrsModVariables.PlayerVariables instance, Direction side) {
         CompoundNBT nbt = new CompoundNBT();
         nbt.func_74780_a("healthlvl", instance.healthlvl);
         nbt.func_74780_a("abilityp", instance.abilityp);
         nbt.func_74780_a("exp", instance.exp);
         nbt.func_74780_a("expn", instance.expn);
         nbt.func_74780_a("strengthlvl", instance.strengthlvl);
         nbt.func_74780_a("agilitylvl", instance.agilitylvl);
         nbt.func_74780_a("dexterity", instance.dexterity);
         nbt.func_74780_a("healthcount", instance.healthcount);
         nbt.func_74780_a("strengthcount", instance.strengthcount);
         nbt.func_74780_a("agilitycount", instance.agilitycount);
         nbt.func_74780_a("dexteritycount", instance.dexteritycount);
         nbt.func_74780_a("lucklvl", instance.lucklvl);
         nbt.func_74780_a("luckcount", instance.luckcount);
         nbt.func_74780_a("defenselvl", instance.defenselvl);
         nbt.func_74780_a("defensecount", instance.defensecount);
         nbt.func_74780_a("defreslvl", instance.defreslvl);
         nbt.func_74780_a("defrescount", instance.defrescount);
         nbt.func_74780_a("dexhaslvl", instance.dexhaslvl);
         nbt.func_74780_a("dexhascount", instance.dexhascount);
         nbt.func_74780_a("Intlvl", instance.Intlvl);
         nbt.func_74780_a("agidistlvl", instance.agidistlvl);
         nbt.func_74780_a("agidistcount", instance.agidistcount);
         nbt.func_74778_a("trait", instance.trait);
         nbt.func_74757_a("hastrait", instance.hastrait);
         nbt.func_74780_a("immunitylvl", instance.immunitylvl);
         nbt.func_74780_a("luckmult", instance.luckmult);
         nbt.func_74780_a("guiwon", instance.guiwon);
         nbt.func_74778_a("name", instance.name);
         nbt.func_74778_a("age", instance.age);
         nbt.func_74780_a("y", instance.y);
         nbt.func_74780_a("h", instance.h);
         nbt.func_74780_a("d", instance.d);
         nbt.func_74780_a("t", instance.t);
         nbt.func_74780_a("intexpmult", instance.intexpmult);
         nbt.func_74780_a("expoverlay", instance.expoverlay);
         return nbt;
      }

      @Override
      public void readNBT(Capability<LevlrsModVariables.PlayerVariables> capability, LevlrsModVariables.PlayerVariables instance, Direction side, INBT inbt) {
         // The cast assumes the tag came from writeNBT; a different tag type throws
         // ClassCastException. A key missing from the compound reads back as zero, an empty string
         // or false rather than the class default. For example, expn from data lacking that key
         // becomes 0, not 200.
         CompoundNBT nbt = (CompoundNBT)inbt;
         instance.healthlvl = nbt.func_74769_h("healthlvl");
         instance.abilityp = nbt.func_74769_h("abilityp");
         instance.exp = nbt.func_74769_h("exp");
         instance.expn = nbt.func_74769_h("expn");
         instance.strengthlvl = nbt.func_74769_h("strengthlvl");
         instance.agilitylvl = nbt.func_74769_h("agilitylvl");
         instance.dexterity = nbt.func_74769_h("dexterity");
         instance.healthcount = nbt.func_74769_h("healthcount");
         instance.strengthcount = nbt.func_74769_h("strengthcount");
         instance.agilitycount = nbt.func_74769_h("agilitycount");
         instance.dexteritycount = nbt.func_74769_h("dexteritycount");
         instance.lucklvl = nbt.func_74769_h("lucklvl");
         instance.luckcount = nbt.func_74769_h("luckcount");
         instance.defenselvl = nbt.func_74769_h("defenselvl");
         instance.defensecount = nbt.func_74769_h("defensecount");
         instance.defreslvl = nbt.func_74769_h("defreslvl");
         instance.defrescount = nbt.func_74769_h("defrescount");
         instance.dexhaslvl = nbt.func_74769_h("dexhaslvl");
         instance.dexhascount = nbt.func_74769_h("dexhascount");
         instance.Intlvl = nbt.func_74769_h("Intlvl");
         instance.agidistlvl = nbt.func_74769_h("agidistlvl");
         instance.agidistcount = nbt.func_74769_h("agidistcount");
         instance.trait = nbt.func_74779_i("trait");
         instance.hastrait = nbt.func_74767_n("hastrait");
         instance.immunitylvl = nbt.func_74769_h("immunitylvl");
         instance.luckmult = nbt.func_74769_h("luckmult");
         instance.guiwon = nbt.func_74769_h("guiwon");
         instance.name = nbt.func_74779_i("name");
         instance.age = nbt.func_74779_i("age");
         instance.y = nbt.func_74769_h("y");
         instance.h = nbt.func_74769_h("h");
         instance.d = nbt.func_74769_h("d");
         instance.t = nbt.func_74769_h("t");
         instance.intexpmult = nbt.func_74769_h("intexpmult");
         instance.expoverlay = nbt.func_74769_h("expoverlay");
      }
   }

   /**
    * A plain mutable holder whose initial values apply to any player without saved data. For
    * example, a new player starts with exp 0 and expn 200, and defreslvl and dexhaslvl start at
    * -1.
    */
   public static class PlayerVariables {
      public double healthlvl = 0.0D;
      public double abilityp = 0.0D;
      public double exp = 0.0D;
      public double expn = 200.0D;
      public double strengthlvl = 0.0D;
      public double agilitylvl = 0.0D;
      public double dexterity = 0.0D;
      public double healthcount = 20.0D;
      public double strengthcount = 2.0D;
      public double agilitycount = 0.1D;
      public double dexteritycount = 4.0D;
      public double lucklvl = 0.0D;
      public double luckcount = 0.0D;
      public double defenselvl = 0.0D;
      public double defensecount = 0.0D;
      public double defreslvl = -1.0D;
      public double defrescount = 100.0D;
      public double dexhaslvl = -1.0D;
      public double dexhascount = 25.0D;
      public double Intlvl = 0.0D;
      public double agidistlvl = 10.0D;
      public double agidistcount = 100.0D;
      public String trait = "";
      public boolean hastrait = false;
      public double immunitylvl = 0.0D;
      public double luckmult = 1.0D;
      public double guiwon = 0.0D;
      /**
       * Both name and age default to text made of two double-quote characters, while trait starts
       * as an empty string.
       */
      public String name = "\"\"";
      public String age = "\"\"";
      public double y = 0.0D;
      public double h = 0.0D;
      public double d = 0.0D;
      public double t = 0.0D;
      public double intexpmult = 1.0D;
      public double expoverlay = 0.0D;

      /**
       * Sends the whole instance only to the given player's connection. Entities that are not
       * ServerPlayerEntity are skipped, so calling this with a client-side player sends nothing.
       */
      public void syncPlayerVariables(Entity entity) {
         if (entity instanceof ServerPlayerEntity) {
            LevlrsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> {
               return (ServerPlayerEntity)entity;
            }), new LevlrsModVariables.PlayerVariablesSyncMessage(this));
         }

      }
   }

   /**
    * Carries a full PlayerVariables copy. Encoding and decoding go through PlayerVariablesStorage
    * and a compound tag, passing null for the capability and side, which the storage does not
    * read.
    */
   public static class PlayerVariablesSyncMessage {
      public LevlrsModVariables.PlayerVariables data;

      public PlayerVariablesSyncMessage(PacketBuffer buffer) {
         // On receipt a fresh instance is built and filled from the compound tag read from the
         // buffer, so keys absent from the tag get readNBT's zero, empty or false values.
         this.data = new LevlrsModVariables.PlayerVariables();
         (new LevlrsModVariables.PlayerVariablesStorage()).readNBT(null, this.data, null, buffer.func_150793_b());
      }

      public PlayerVariablesSyncMessage(LevlrsModVariables.PlayerVariables data) {
         // Keeps a reference to the caller's instance, not a copy; its values are written out when
         // buffer encodes the message.
         this.data = data;
      }

      public static void buffer(LevlrsModVariables.PlayerVariablesSyncMessage message, PacketBuffer buffer) {
         // Encodes by writing the storage's compound tag into the buffer, the same tag that the
         // PacketBuffer constructor reads back.
         buffer.func_150786_a((CompoundNBT)(new LevlrsModVariables.PlayerVariablesStorage()).writeNBT(null, message.data, null));
      }

      public static void handler(LevlrsModVariables.PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
         NetworkEvent.Context context = contextSupplier.get();
         // The copy is queued onto the game thread via enqueueWork rather than run on the network
         // thread that delivered the packet.
         context.enqueueWork(() -> {
            // Only the receiving client applies the values; a copy arriving on the server side is
            // ignored.
            if (!context.getDirection().getReceptionSide().isServer()) {
               // Values are copied field by field into the existing capability instance, so other
               // holders of that instance see the update. The target is the player held by the
               // Minecraft client instance; if it has no capability, the values go into a default
               // instance that is then dropped.
               LevlrsModVariables.PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables());
               variables.healthlvl = message.data.healthlvl;
               variables.abilityp = message.data.abilityp;
               variables.exp = message.data.exp;
               variables.expn = message.data.expn;
               variables.strengthlvl = message.data.strengthlvl;
               variables.agilitylvl = message.data.agilitylvl;
               variables.dexterity = message.data.dexterity;
               variables.healthcount = message.data.healthcount;
               variables.strengthcount = message.data.strengthcount;
               variables.agilitycount = message.data.agilitycount;
               variables.dexteritycount = message.data.dexteritycount;
               variables.lucklvl = message.data.lucklvl;
               variables.luckcount = message.data.luckcount;
               variables.defenselvl = message.data.defenselvl;
               variables.defensecount = message.data.defensecount;
               variables.defreslvl = message.data.defreslvl;
               variables.defrescount = message.data.defrescount;
               variables.dexhaslvl = message.data.dexhaslvl;
               variables.dexhascount = message.data.dexhascount;
               variables.Intlvl = message.data.Intlvl;
               variables.agidistlvl = message.data.agidistlvl;
               variables.agidistcount = message.data.agidistcount;
               variables.trait = message.data.trait;
               variables.hastrait = message.data.hastrait;
               variables.immunitylvl = message.data.immunitylvl;
               variables.luckmult = message.data.luckmult;
               variables.guiwon = message.data.guiwon;
               variables.name = message.data.name;
               variables.age = message.data.age;
               variables.y = message.data.y;
               variables.h = message.data.h;
               variables.d = message.data.d;
               variables.t = message.data.t;
               variables.intexpmult = message.data.intexpmult;
               variables.expoverlay = message.data.expoverlay;
            }

         });
         // Marks the packet handled at once, before the queued copy has run.
         context.setPacketHandled(true);
      }
   }
}
