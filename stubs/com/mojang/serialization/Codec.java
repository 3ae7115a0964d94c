// Stand-in for Mojang's serialization Codec: a type only, since this stand-in reads no configuration through codecs.
package com.mojang.serialization;

public interface Codec<A> {
}
