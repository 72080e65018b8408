// Stand-in for Minecraft 1.21.11, which no registry serves: the render system's sampler cache.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.FilterMode;

import java.util.EnumMap;
import java.util.Map;

public final class RenderSystem {
    private static final SamplerCache SAMPLERS = new SamplerCache();

    private RenderSystem() {
    }

    public static SamplerCache getSamplerCache() {
        return SAMPLERS;
    }

    /** A texture sampler; the stand-in's graphics filter with it when a texture is drawn scaled. */
    public record GpuSampler(FilterMode filter) {
    }

    public static final class SamplerCache {
        private final Map<FilterMode, GpuSampler> samplers = new EnumMap<>(FilterMode.class);

        public GpuSampler a(FilterMode filter) {
            return samplers.computeIfAbsent(filter, GpuSampler::new);
        }
    }
}
