// Stand-in for FML's mod loading (Forge 36): finds the mod by META-INF/mods.toml, scans its classes
// once for @Mod, @Mod.EventBusSubscriber, @CapabilityInject and @ObjectHolder, builds the @Mod
// class, fires the registry events, fills the object holders, then fires common and client setup.
package net.minecraftforge.fml;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public class ModLoader {
	private static final Map<ResourceLocation, Object> REGISTERED = new LinkedHashMap<>();
	private static String activeNamespace = "minecraft";
	private static Path modRoot;

	public static String activeNamespace() {
		return activeNamespace;
	}

	public static Path getModRoot() {
		return modRoot;
	}

	public static Object getRegistered(ResourceLocation name) {
		return REGISTERED.get(name);
	}

	public static synchronized void load() {
		if (modRoot != null)
			return;
		try {
			URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
			if (toml == null)
				throw new IllegalStateException("No mod to load: META-INF/mods.toml was not found");
			modRoot = Paths.get(toml.toURI()).getParent().getParent();
			Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(Paths.get(toml.toURI())), StandardCharsets.UTF_8));
			if (!modId.find())
				throw new IllegalStateException("mods.toml names no modId");
			activeNamespace = modId.group(1);
			IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
			List<Field> holders = new ArrayList<>();
			Class<?> modClass = null;
			for (Class<?> cls : scan(modRoot)) {
				Mod mod = cls.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(activeNamespace))
					modClass = cls;
				Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null)
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
				for (Field field : cls.getDeclaredFields()) {
					if (field.isAnnotationPresent(CapabilityInject.class))
						CapabilityManager.INSTANCE.addInjection(field.getAnnotation(CapabilityInject.class).value().getName(), field);
					if (field.isAnnotationPresent(ObjectHolder.class))
						holders.add(field);
				}
			}
			if (modClass == null)
				throw new IllegalStateException("No @Mod(\"" + activeNamespace + "\") class was found");
			modClass.getDeclaredConstructor().newInstance();
			// Forge fires a Register event for every registry, blocks before items; this stub
			// fires only items and container types.
			fireRegister(modBus, Item.class);
			fireRegister(modBus, ContainerType.class);
			for (Field field : holders) {
				field.setAccessible(true);
				field.set(null, REGISTERED.get(new ResourceLocation(field.getAnnotation(ObjectHolder.class).value())));
			}
			modBus.post(new FMLCommonSetupEvent());
			// Forge fires client setup only on the physical client; this stub always fires it.
			modBus.post(new FMLClientSetupEvent());
		} catch (Exception e) {
			throw new IllegalStateException("The mod failed to load", e);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void fireRegister(IEventBus modBus, Class type) {
		IForgeRegistry registry = value -> REGISTERED.put(((ForgeRegistryEntry<?>) value).getRegistryName(), value);
		modBus.post(new RegistryEvent.Register(type, registry));
	}

	private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				String name = root.relativize(file).toString().replace('\\', '/');
				if (!name.endsWith(".class") || name.startsWith("net/minecraft") || name.startsWith("com/mojang"))
					continue;
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
			}
		}
		return classes;
	}
}
